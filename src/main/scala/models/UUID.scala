package models

/**
 * The id of a stored document.
 */
case class UUID(stringify: String) {
  override def toString = stringify
}

object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)
}
