package app.family

/** What AppConfigLoader fills the app config for: the moment video uploader, which reads its limits there. */
typealias AppConfigSource = video.VideoUploader
