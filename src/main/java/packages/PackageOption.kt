package packages

/** A package that is bought for one of its [durations] (days); the first commit's ViewModelAction picks the first. */
class PackageOption(val durations: List<*>)
