/*
 * Stores, lists, updates, removes and serves logo images, addressing each by its stored id or by
 * its path and name pair. Lookup by pair scans every stored logo and takes the first match. JSON
 * fields go through Store.save, and bytes go through saveUpload and Store.bytes.
 */
package api

import play.api.libs.json.{ JsObject, JsValue, Json }
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * Logo images, one for each path and name.
 */
class Logos extends Controller {

  private def byPath(path: String, name: String) =
    Store.all("logos").find(logo => (logo \ "path").as[String] == path && (logo \ "name").as[String] == name)

  private def logo(path: String, name: String) = byPath(path, name).getOrElse(notFound(s"logo $path/$name"))

  /** Changes the fields given, but for id and length. */
  private def put(logo: JsObject, body: JsValue) = {
    // Body fields override the stored ones. id and length are dropped from the body first, so they
    // keep their stored values. A non-object body gives a 400.
    Store.save("logos", logo ++ (body.asOpt[JsObject].getOrElse(badRequest("a JSON object is required")) - "id" - "length"))
    Ok(success)
  }

  /** The bytes; without the logo, a redirect to default, else 404. */
  private def download(logo: Option[JsObject], default: Option[String]) = logo match {
    case Some(found) => Ok(Store.bytes("logos", (found \ "id").as[String])).as((found \ "contentType").as[String])
    // With no default argument the answer is 404. A given default becomes the redirect target as
    // it stands.
    case None => Redirect(default.getOrElse(notFound("logo")))
  }

  /** A new upload for the path and name of a stored logo replaces it. */
  def upload() = ApiAction(parse.multipartFormData) { request =>
    // Only the first value of each form field is kept.
    val fields = Json.toJson(request.body.dataParts.mapValues(_.head))
    val (path, name) = (required(fields, "path"), required(fields, "name"))
    // When a logo with the same pair is stored, its id is carried into the new fields.
    val old = byPath(path, name).fold(Json.obj())(logo => Json.obj("id" -> (logo \ "id").as[String]))
    Ok(saveUpload("logos", request, old ++ Json.obj("path" -> path, "name" -> name)))
  }

  def list(path: Option[String], name: Option[String]) = ApiAction {
    Ok(Json.toJson(Store.all("logos").filter(logo => path.forall(_ == (logo \ "path").as[String]) && name.forall(_ == (logo \ "name").as[String]))))
  }

  def getId(id: UUID) = ApiAction { Ok(stored("logos", id.stringify)) }

  def getPath(path: String, name: String) = ApiAction { Ok(logo(path, name)) }

  def putId(id: UUID) = ApiAction(parse.json) { request => put(stored("logos", id.stringify), request.body) }

  def putPath(path: String, name: String) = ApiAction(parse.json) { request => put(logo(path, name), request.body) }

  def deleteId(id: UUID) = ApiAction { removed("logos", id.stringify) }

  def deletePath(path: String, name: String) = ApiAction { removed("logos", (logo(path, name) \ "id").as[String]) }

  def downloadId(id: UUID, default: Option[String]) = ApiAction { download(Store.get("logos", id.stringify), default) }

  def downloadPath(path: String, name: String, default: Option[String]) = ApiAction { download(byPath(path, name), default) }

}
