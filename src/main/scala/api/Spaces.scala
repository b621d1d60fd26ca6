/*
 * Manages spaces as JSON documents holding name, description, created instant, verified flag, a
 * users map from user id to role, and id lists of requests, followers, datasets and collections.
 * Each change reads the space (404 when missing), merges replaced fields over it with ++, and
 * writes the whole document back through save. List fields change through edit, which drops
 * duplicates, so adding twice equals adding once. Listing filters, sorts newest first and
 * truncates.
 */
package api

import java.time.Instant
import scala.util.Try
import play.api.libs.json.{ JsObject, JsString, Json }
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * Spaces: named groups of datasets and collections, with members in roles, pending requests to
 * join and followers.
 */
class Spaces extends Controller {

  /**
   * checkMember accepts only these three, matched with case.
   */
  private val roles = Set("Admin", "Editor", "Viewer")

  private def space(id: UUID) = stored("spaces", id.stringify)

  /**
   * A space without users, or whose users is not a map of strings, counts as having no members.
   */
  private def members(space: JsObject) = (space \ "users").asOpt[Map[String, String]].getOrElse(Map())

  private def created(space: JsObject) = Instant.parse((space \ "created").as[String])

  /**
   * Returns only the one-field object to merge. For example, followers ["a","b"] with _ :+ "a"
   * becomes ["a","b","a"], then distinct gives ["a","b"].
   */
  private def edit(space: JsObject, field: String)(change: Seq[String] => Seq[String]) =
    Json.obj(field -> change(ids(space, field)).distinct)

  private def save(space: JsObject) = {
    Store.save("spaces", space)
    Ok(success)
  }

  /** 400 unless the user is stored and the role is a space's. */
  private def checkMember(user: String, role: String) = {
    // Each check throws Halt, so the first failing one ends the action.
    if (Store.get("users", user).isEmpty) badRequest(s"no such user: $user")
    if (!roles(role)) badRequest(s"no such role: $role")
  }

  private def find(title: Option[String], date: Option[String], limit: Int, keep: JsObject => Boolean) = {
    // Only spaces created strictly before this instant are kept; an unparsable date gives a 400.
    val before = date.map(d => Try(Instant.parse(d)).getOrElse(badRequest(s"not an ISO-8601 instant: $d")))
    // The title matches as a case-insensitive substring of the name. Sorting comes before take, so
    // limit 20 gives the 20 newest spaces that pass, and a limit of zero or less gives an empty
    // list.
    Json.toJson(Store.all("spaces")
      .filter(s => keep(s) && title.forall(t => (s \ "name").as[String].toLowerCase.contains(t.toLowerCase)) && before.forall(created(s).isBefore))
      .sortWith((a, b) => created(a).isAfter(created(b))).take(limit))
  }

  def createSpace() = ApiAction(parse.json) { request =>
    // Without a known key the space starts with no members; otherwise the creator is its Admin.
    val admin = user(request).map(u => (u \ "id").as[String] -> "Admin").toMap
    Ok(Store.save("spaces", Json.obj("name" -> required(request.body, "name"), "description" -> (request.body \ "description").asOpt[String].getOrElse[String](""),
      "created" -> Instant.now.toString, "users" -> admin, "requests" -> Json.arr(), "followers" -> Json.arr(),
      "datasets" -> Json.arr(), "collections" -> Json.arr(), "verified" -> false)))
  }

  def get(id: UUID) = ApiAction { Ok(space(id)) }

  def updateSpace(id: UUID) = ApiAction(parse.json) { request =>
    val found = space(id)
    // A blank name gives a 400 and an absent name is left unchanged. A string description replaces
    // the stored one even when empty.
    val name = (request.body \ "name").asOpt[String].map(_ => required(request.body, "name"))
    save(found ++ JsObject(Seq("name" -> name, "description" -> (request.body \ "description").asOpt[String]).collect { case (k, Some(v)) => k -> JsString(v) }))
  }

  def removeSpace(id: UUID) = ApiAction { removed("spaces", id.stringify) }

  def verifySpace(id: UUID) = ApiAction { save(space(id) ++ Json.obj("verified" -> true)) }

  def list(title: Option[String], date: Option[String], limit: Int) = ApiAction { Ok(find(title, date, limit, _ => true)) }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = ApiAction { request =>
    val user = (actingUser(request) \ "id").as[String]
    Ok(find(title, date, limit, s => members(s).get(user).exists(Set("Admin", "Editor"))))
  }

  /** Adds the id of a stored dataset or collection to the space's field of that name. */
  private def add(spaceId: UUID, field: String, id: UUID) = {
    val found = space(spaceId)
    // Checks only that the dataset or collection exists, since the field name doubles as the
    // collection name.
    stored(field, id.stringify)
    save(found ++ edit(found, field)(_ :+ id.stringify))
  }

  def addDatasetToSpace(spaceId: UUID, datasetId: UUID) = ApiAction { add(spaceId, "datasets", datasetId) }

  def addCollectionToSpace(spaceId: UUID, collectionId: UUID) = ApiAction { add(spaceId, "collections", collectionId) }

  def removeDataset(spaceId: UUID, datasetId: UUID) = ApiAction {
    val found = space(spaceId)
    save(found ++ edit(found, "datasets")(_.filterNot(_ == datasetId.stringify)))
  }

  def removeCollection(spaceId: UUID, collectionId: UUID, removeDatasets: Boolean) = ApiAction {
    val found = space(spaceId)
    // An unknown collection removes no datasets and gives no 404. Otherwise every dataset id it
    // lists is dropped from the space.
    val datasets = if (removeDatasets) Store.get("collections", collectionId.stringify).fold(Seq[String]())(ids(_, "datasets")) else Nil
    save(found ++ edit(found, "collections")(_.filterNot(_ == collectionId.stringify)) ++ edit(found, "datasets")(_.filterNot(datasets.contains)))
  }

  /** The stored documents whose ids are in the space's field of that name. */
  private def listed(id: UUID, field: String, limit: Int) = Ok(Json.toJson(ids(space(id), field).flatMap(Store.get(field, _)).take(limit)))

  def listDatasets(id: UUID, limit: Integer) = ApiAction { listed(id, "datasets", limit) }

  def listCollections(id: UUID, limit: Integer) = ApiAction { listed(id, "collections", limit) }

  def updateUsers(id: UUID) = ApiAction(parse.json) { request =>
    val found = space(id)
    val given = request.body.asOpt[Map[String, String]].getOrElse(badRequest("an object of user ids and roles is required"))
    // Every pair is checked before saving, so one bad pair changes nothing.
    given.foreach { case (user, role) => checkMember(user, role) }
    // Given roles replace existing ones for those users, and other members stay.
    save(found ++ Json.obj("users" -> (members(found) ++ given)))
  }

  def removeUser(id: UUID, removeUser: String) = ApiAction {
    val found = space(id)
    if (!members(found).contains(removeUser)) badRequest(s"not a member: $removeUser")
    save(found ++ Json.obj("users" -> (members(found) - removeUser)))
  }

  /** The space; 400 when the user has no pending request there. */
  private def pending(id: UUID, user: String) = {
    val found = space(id)
    if (!ids(found, "requests").contains(user)) badRequest(s"no pending request from $user")
    found
  }

  def acceptRequest(id: UUID, user: String, role: String) = ApiAction {
    val found = pending(id, user)
    checkMember(user, role)
    // The request is dropped and the role is set, replacing any role the user held.
    save(found ++ edit(found, "requests")(_.filterNot(_ == user)) ++ Json.obj("users" -> (members(found) + (user -> role))))
  }

  def rejectRequest(id: UUID, user: String) = ApiAction {
    val found = pending(id, user)
    save(found ++ edit(found, "requests")(_.filterNot(_ == user)))
  }

  def follow(id: UUID) = ApiAction { request =>
    val found = space(id)
    save(found ++ edit(found, "followers")(_ :+ (actingUser(request) \ "id").as[String]))
  }

  def unfollow(id: UUID) = ApiAction { request =>
    val found = space(id)
    save(found ++ edit(found, "followers")(_.filterNot(_ == (actingUser(request) \ "id").as[String])))
  }

}
