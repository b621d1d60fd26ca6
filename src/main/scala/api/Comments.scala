/*
 * Stores, edits and removes comments in the comments collection. The route's id is saved as
 * replyTo without checking that it exists, while edit and removal answer 404 for an unknown
 * comment.
 */
package api

import java.time.Instant
import play.api.libs.json.Json
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * Comments, each answering another comment or any other resource.
 */
class Comments extends Controller {

  def comment(id: UUID) = ApiAction(parse.json) { request =>
    Ok(Store.save("comments", Json.obj("text" -> required(request.body, "text"), "replyTo" -> id.stringify, "posted" -> Instant.now.toString)))
  }

  def editComment(id: UUID) = ApiAction(parse.json) { request =>
    val found = stored("comments", id.stringify)
    // Only text is replaced; every other stored field keeps its value.
    Store.save("comments", found ++ Json.obj("text" -> required(request.body, "text")))
    Ok(success)
  }

  def removeComment(id: UUID) = ApiAction { removed("comments", id.stringify) }

}
