package app.serialization

import kotlinx.serialization.SerializationException

/**
 * An exception that indicates that there were missing fields in the serialized object during the deserialization.
 *
 * @param missingFields 缺失字段的列表
 * @param message 异常信息
 */
class MissingFieldException(public val missingFields: ArrayList<String>, message: String?,
  cause: MissingFieldException?) : SerializationException(message, cause) {

  /**
   * 根据缺失字段的个数构建异常信息
   */
  public constructor(serialName: String, missingFields: ArrayList<String>) : this(missingFields, if (missingFields.size == 1) {
    "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
  } else {
    "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
  }, null)

}
