/*
 * Uploads, lists and removes thumbnails. An upload stores the first file's name, content type,
 * length and bytes through saveUpload, with no extra fields.
 */
package api

import play.api.libs.json.Json
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * Uploaded thumbnail images.
 */
class Thumbnails extends Controller {

  def uploadThumbnail() = ApiAction(parse.multipartFormData) { request => Ok(saveUpload("thumbnails", request, Json.obj())) }

  def list() = ApiAction { Ok(Json.toJson(Store.all("thumbnails"))) }

  def removeThumbnail(id: UUID) = ApiAction { removed("thumbnails", id.stringify) }

}
