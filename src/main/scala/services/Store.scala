package services

import java.io.File
import java.nio.file.Files
import play.api.Play
import play.api.libs.json.{ JsObject, Json }
import models.UUID

/**
 * The store of JSON documents: one file `<store.path>/<collection>/<id>.json` each, with its
 * uploaded bytes, if any, beside it in `<id>.bin`.
 */
object Store {

  private def file(collection: String, id: String, extension: String) = {
    val folder = new File(Play.current.configuration.getString("store.path").getOrElse("data"), collection)
    folder.mkdirs()
    new File(folder, id + extension)
  }

  def all(collection: String): Seq[JsObject] =
    file(collection, "", "").listFiles.map(_.getName).filter(_.endsWith(".json")).sorted
      .flatMap(name => get(collection, name.stripSuffix(".json")))

  def get(collection: String, id: String): Option[JsObject] = {
    val path = file(collection, id, ".json").toPath
    if (Files.isRegularFile(path)) Some(Json.parse(Files.readAllBytes(path)).as[JsObject] ++ Json.obj("id" -> id)) else None
  }

  /** Writes the document under its id, or under a new one when it has none; answers it with its id. */
  def save(collection: String, document: JsObject): JsObject = {
    val saved = document ++ Json.obj("id" -> (document \ "id").asOpt[String].getOrElse[String](UUID.generate().stringify))
    Files.write(file(collection, (saved \ "id").as[String], ".json").toPath, Json.toJson(saved).toString.getBytes("UTF-8"))
    saved
  }

  def remove(collection: String, id: String): Unit = {
    file(collection, id, ".json").delete()
    file(collection, id, ".bin").delete()
  }

  def saveBytes(collection: String, id: String, bytes: Array[Byte]): Unit =
    Files.write(file(collection, id, ".bin").toPath, bytes)

  def bytes(collection: String, id: String): Array[Byte] =
    Files.readAllBytes(file(collection, id, ".bin").toPath)

}
