/*
 * Drives the spaces API through the router: creation, listing with filters, membership, requests,
 * followers, and the datasets and collections in a space. Users are identified by a key query
 * parameter, which the users helper sets to key- followed by the user id, and a creator who gives
 * a key becomes the space's Admin.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{ JsValue, Json }
import play.api.test.Helpers._
import services.Store
import WithStore.call

class SpacesTest {

  /**
   * Reads one string field from each element of a JSON array answer.
   */
  private def field(answer: JsValue, name: String) = answer.as[Seq[JsValue]].map(s => (s \ name).as[String])

  private def get(path: String) = contentAsJson(call(GET, path))

  private def create(name: String, key: String = "") = (contentAsJson(call(POST, s"/api/spaces?key=$key", Json.obj("name" -> name))) \ "id").as[String]

  private def users(names: String*) = names.foreach(u => Store.save("users", Json.obj("id" -> u, "key" -> s"key-$u")))

  @Test def createsGetsUpdatesListsVerifiesAndRemoves(): Unit = WithStore {
    users("ann")
    val rivers = create("Rivers", "key-ann")
    val lakes = create("Lakes")
    call(POST, s"/api/spaces/$rivers/update", Json.obj("name" -> "Big rivers"))
    call(PUT, s"/api/spaces/$rivers/verify")
    val space = get(s"/api/spaces/$rivers")
    assertEquals(Json.arr(Json.obj("ann" -> "Admin"), "Big rivers", true), Json.arr(space \ "users", space \ "name", space \ "verified"))
    // Listing shows the newer space first: lakes was created after rivers.
    assertEquals(Seq("Lakes", "Big rivers"), field(get("/api/spaces"), "name"))
    // title matches part of the name regardless of case.
    assertEquals(Seq("Big rivers"), field(get("/api/spaces?title=RIV"), "name"))
    // limit=1 keeps only the first space in that order, lakes.
    assertEquals(Seq(lakes), field(get("/api/spaces?limit=1"), "id"))
    // date passes lakes' own creation time and returns only rivers, made earlier, so the given
    // instant itself is excluded.
    assertEquals(Seq(rivers), field(get(s"/api/spaces?date=${(get(s"/api/spaces/$lakes") \ "created").as[String]}"), "id"))
    call(DELETE, s"/api/spaces/$rivers")
    assertEquals(NOT_FOUND, status(call(GET, s"/api/spaces/$rivers")))
  }

  @Test def addsListsAndRemovesDatasetsAndCollections(): Unit = WithStore {
    Seq("d1", "d2").foreach(d => Store.save("datasets", Json.obj("id" -> d)))
    Store.save("collections", Json.obj("id" -> "c1", "datasets" -> Json.arr("d2")))
    val space = create("Rivers")
    // Adding d1 twice, then removing d1 and c1, leaves d2 alone; removing c1 without
    // removeDatasets keeps its dataset d2 in the space.
    Seq("addDatasetToSpace/d1", "addDatasetToSpace/d2", "addDatasetToSpace/d1", "addCollectionToSpace/c1", "removeDataset/d1", "removeCollection/c1")
      .foreach(p => call(POST, s"/api/spaces/$space/$p"))
    assertEquals((Seq("d2"), Nil), (field(get(s"/api/spaces/$space/datasets"), "id"), field(get(s"/api/spaces/$space/collections"), "id")))
    call(POST, s"/api/spaces/$space/addDatasetToSpace/d1")
    call(POST, s"/api/spaces/$space/addCollectionToSpace/c1")
    // d1 was re-added after d2, so limit=1 keeps d2.
    assertEquals((Seq("d2"), Seq("c1")), (field(get(s"/api/spaces/$space/datasets?limit=1"), "id"), field(get(s"/api/spaces/$space/collections"), "id")))
    call(POST, s"/api/spaces/$space/removeCollection/c1?removeDatasets=true")
    // With removeDatasets=true, c1's dataset d2 leaves the space along with c1.
    assertEquals(Seq("d1"), field(get(s"/api/spaces/$space/datasets"), "id"))
  }

  @Test def managesMembersAndRequests(): Unit = WithStore {
    users("ann", "bob", "cy", "dee")
    val space = create("Rivers", "key-ann")
    // Saving the stored space back with a requests array seeds pending requests, since Store.save
    // overwrites by id.
    Store.save("spaces", Store.get("spaces", space).get ++ Json.obj("requests" -> Json.arr("cy", "dee")))
    call(POST, s"/api/spaces/$space/updateUsers", Json.obj("bob" -> "Viewer"))
    // Viewer does not count as able to edit; Editor does.
    assertEquals(Nil, field(get("/api/spaces/canEdit?key=key-bob"), "id"))
    call(POST, s"/api/spaces/$space/updateUsers", Json.obj("bob" -> "Editor"))
    assertEquals(Seq(space), field(get("/api/spaces/canEdit?key=key-bob"), "id"))
    // Accepting cy's request adds cy with the given role and rejecting dee's drops it, which
    // empties requests.
    Seq("acceptRequest?user=cy&role=Viewer", "rejectRequest?user=dee", "removeUser?removeUser=bob").foreach(p => call(POST, s"/api/spaces/$space/$p"))
    val found = get(s"/api/spaces/$space")
    assertEquals(Json.arr(Json.obj("ann" -> "Admin", "cy" -> "Viewer"), Json.arr()), Json.arr(found \ "users", found \ "requests"))
  }

  @Test def followsAndUnfollows(): Unit = WithStore {
    users("ann", "bob")
    val space = create("Rivers")
    Seq("follow?key=key-ann", "follow?key=key-bob", "unfollow?key=key-ann").foreach(p => call(POST, s"/api/spaces/$space/$p"))
    // Unfollowing removes only ann, leaving bob, listed by user id.
    assertEquals(Json.arr("bob"), get(s"/api/spaces/$space") \ "followers")
  }

  @Test def answersMistakes(): Unit = WithStore {
    users("ann")
    val space = create("Rivers")
    assertEquals(BAD_REQUEST, status(call(POST, "/api/spaces", Json.obj("name" -> " "))))
    assertEquals(BAD_REQUEST, status(call(GET, "/api/spaces?date=yesterday")))
    assertEquals(NOT_FOUND, status(call(GET, "/api/spaces/s9/datasets")))
    assertEquals(NOT_FOUND, status(call(POST, s"/api/spaces/$space/addDatasetToSpace/d9")))
    assertEquals(UNAUTHORIZED, status(call(POST, s"/api/spaces/$space/follow?key=wrong")))
    // ann has no pending request in this space.
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/acceptRequest?user=ann&role=Viewer")))
    // Owner is not an accepted role.
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/updateUsers", Json.obj("ann" -> "Owner"))))
    // bob is not a stored user in this test.
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/updateUsers", Json.obj("bob" -> "Viewer"))))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/removeUser?removeUser=ann")))
  }

  /** get would answer 404 for a space named canEdit; listCanEdit asks for a key. */
  @Test def servesCanEditByListCanEdit(): Unit = WithStore {
    assertEquals(UNAUTHORIZED, status(call(GET, "/api/spaces/canEdit")))
  }

}
