import java.nio.file.Files
import scala.concurrent.Future
import play.api.libs.Files.TemporaryFile
import play.api.libs.json.{ JsObject, JsValue, Json }
import play.api.mvc.{ ActionBuilder, MultipartFormData, Request, RequestHeader, Result }
import play.api.mvc.Results._
import services.Store

/**
 * What the controllers share: actions that may end early with an answer, and the lookups and
 * checks that end them so.
 */
package object api {

  /** Ends an action early with this result. */
  case class Halt(result: Result) extends RuntimeException

  /** An action whose body may end early with Halt. */
  object ApiAction extends ActionBuilder[Request] {
    def invokeBlock[A](request: Request[A], block: Request[A] => Future[Result]) =
      try block(request) catch { case Halt(result) => Future.successful(result) }
  }

  val success = Json.obj("status" -> "success")

  private def failure(message: String) = Json.obj("status" -> "error", "message" -> message)

  def badRequest(message: String): Nothing = throw Halt(BadRequest(failure(message)))

  def notFound(what: String): Nothing = throw Halt(NotFound(failure(s"not found: $what")))

  /** The stored document; 404 when there is none. */
  def stored(collection: String, id: String): JsObject = Store.get(collection, id).getOrElse(notFound(s"$collection/$id"))

  /** Removes the stored document; 404 when there is none. */
  def removed(collection: String, id: String) = {
    stored(collection, id)
    Store.remove(collection, id)
    Ok(success)
  }

  def ids(document: JsValue, field: String) = (document \ field).asOpt[Seq[String]].getOrElse(Nil)

  /** The trimmed text of a required field; 400 when it is missing or blank. */
  def required(json: JsValue, field: String): String =
    (json \ field).asOpt[String].map(_.trim).filter(_.nonEmpty).getOrElse(badRequest(s"$field is required"))

  /** The user whose API key is the request's key argument, if any. */
  def user(request: RequestHeader): Option[JsObject] =
    request.getQueryString("key").flatMap(key => Store.all("users").find(user => (user \ "key").asOpt[String] == Some(key)))

  /** The acting user; 401 when the key is missing or unknown. */
  def actingUser(request: RequestHeader): JsObject =
    user(request).getOrElse(throw Halt(Unauthorized(failure("a known key is required"))))

  /** Stores the request's file part: its name, content type and length with the fields, its bytes beside them. */
  def saveUpload(collection: String, request: Request[MultipartFormData[TemporaryFile]], fields: JsObject): JsObject = {
    val file = request.body.files.headOption.getOrElse(badRequest("a file is required"))
    val bytes = Files.readAllBytes(file.ref.file.toPath)
    val saved = Store.save(collection, fields ++ Json.obj("filename" -> file.filename,
      "contentType" -> file.contentType.getOrElse[String]("application/octet-stream"), "length" -> bytes.length))
    Store.saveBytes(collection, (saved \ "id").as[String], bytes)
    saved
  }

}
