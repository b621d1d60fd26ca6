package api

import java.net.{ HttpURLConnection, URL }
import java.time.Instant
import scala.util.Try
import play.api.libs.json.{ JsObject, JsValue, Json }
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * Metadata definitions, some bound to a space; user metadata attached to resources; and the
 * fetching of a URL.
 */
class Metadata extends Controller {

  private val definitions = "metadatadefinitions"

  /** The definition's fields; 400 when label, uri or type is missing or blank. */
  private def definition(body: JsValue) = {
    Seq("label", "uri", "type").foreach(required(body, _))
    body.as[JsObject] - "id"
  }

  def getDefinitions() = ApiAction { Ok(Json.toJson(Store.all(definitions))) }

  def getDefinition(id: UUID) = ApiAction { Ok(stored(definitions, id.stringify)) }

  def getDefinitionsDistinctName() = ApiAction {
    Ok(Json.toJson(Store.all(definitions).groupBy(d => (d \ "label").as[String]).toSeq.sortBy(_._1).map(_._2.head)))
  }

  def addDefinition() = ApiAction(parse.json) { request => Ok(Store.save(definitions, definition(request.body))) }

  def addDefinitionToSpace(id: UUID) = ApiAction(parse.json) { request =>
    stored("spaces", id.stringify)
    Ok(Store.save(definitions, definition(request.body) ++ Json.obj("spaceId" -> id.stringify)))
  }

  /** Replaces the fields; the definition stays bound to its space unless spaceId binds it to another. */
  def editDefinition(id: UUID, spaceId: Option[String]) = ApiAction(parse.json) { request =>
    val space = spaceId.orElse((stored(definitions, id.stringify) \ "spaceId").asOpt[String])
    Store.save(definitions, definition(request.body) ++ Json.obj("id" -> id.stringify) ++ space.fold(Json.obj())(s => Json.obj("spaceId" -> s)))
    Ok(success)
  }

  def deleteDefinition(id: UUID) = ApiAction { removed(definitions, id.stringify) }

  def addUserMetadata() = ApiAction(parse.json) { request =>
    Seq("resourceType", "id").foreach(required(request.body \ "attachedTo", _))
    (request.body \ "content").asOpt[JsObject].getOrElse(badRequest("content is required"))
    Ok(Store.save("metadata", request.body.as[JsObject] - "id" ++ Json.obj("created" -> Instant.now.toString)))
  }

  def removeMetadata(id: UUID) = ApiAction { removed("metadata", id.stringify) }

  /** The names of the stored contents and definitions that contain the filter, ignoring case. */
  def getAutocompleteName(filter: String) = ApiAction {
    val names = Store.all("metadata").flatMap(m => (m \ "content").as[JsObject].keys) ++ Store.all(definitions).map(d => (d \ "label").as[String])
    Ok(Json.toJson(names.distinct.filter(_.toLowerCase.contains(filter.toLowerCase)).sorted))
  }

  def getUrl(in_url: String) = ApiAction {
    Try {
      val connection = new URL(in_url).openConnection().asInstanceOf[HttpURLConnection]
      val status = connection.getResponseCode
      val body = Option(connection.getErrorStream).getOrElse(connection.getInputStream).readAllBytes()
      Status(status)(body).as(Option(connection.getContentType).getOrElse("application/octet-stream"))
    }.getOrElse(badRequest(s"cannot fetch $in_url"))
  }

}
