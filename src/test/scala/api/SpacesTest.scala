package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{ JsValue, Json }
import play.api.test.Helpers._
import services.Store
import WithStore.call

class SpacesTest {

  private def names(answer: JsValue) = answer.as[Seq[JsValue]].map(s => (s \ "name").as[String])

  private def ids(answer: JsValue) = answer.as[Seq[JsValue]].map(s => (s \ "id").as[String])

  private def create(name: String, key: String = "") =
    (contentAsJson(call(POST, s"/api/spaces?key=$key", Json.obj("name" -> name))) \ "id").as[String]

  private def users(names: String*) = names.foreach(u => Store.save("users", Json.obj("id" -> u, "key" -> s"key-$u")))

  @Test def createsGetsUpdatesListsVerifiesAndRemoves(): Unit = WithStore {
    users("ann")
    val rivers = create("Rivers", "key-ann")
    val lakes = create("Lakes")
    assertEquals(Json.obj("ann" -> "Admin"), contentAsJson(call(GET, s"/api/spaces/$rivers")) \ "users")
    call(POST, s"/api/spaces/$rivers/update", Json.obj("name" -> "Big rivers"))
    call(PUT, s"/api/spaces/$rivers/verify")
    val space = contentAsJson(call(GET, s"/api/spaces/$rivers"))
    assertEquals(("Big rivers", "", true), ((space \ "name").as[String], (space \ "description").as[String], (space \ "verified").as[Boolean]))
    assertEquals(Seq("Lakes", "Big rivers"), names(contentAsJson(call(GET, "/api/spaces"))))
    assertEquals(Seq("Big rivers"), names(contentAsJson(call(GET, "/api/spaces?title=RIV"))))
    assertEquals(Seq("Lakes"), names(contentAsJson(call(GET, "/api/spaces?limit=1"))))
    val lakesCreated = (contentAsJson(call(GET, s"/api/spaces/$lakes")) \ "created").as[String]
    assertEquals(Seq("Big rivers"), names(contentAsJson(call(GET, s"/api/spaces?date=$lakesCreated"))))
    call(DELETE, s"/api/spaces/$rivers")
    assertEquals(NOT_FOUND, status(call(GET, s"/api/spaces/$rivers")))
  }

  @Test def addsListsAndRemovesDatasetsAndCollections(): Unit = WithStore {
    Seq("d1", "d2").foreach(d => Store.save("datasets", Json.obj("id" -> d)))
    Store.save("collections", Json.obj("id" -> "c1", "datasets" -> Json.arr("d2")))
    val space = create("Rivers")
    Seq("addDatasetToSpace/d1", "addDatasetToSpace/d2", "addDatasetToSpace/d1", "addCollectionToSpace/c1").foreach(p => call(POST, s"/api/spaces/$space/$p"))
    assertEquals(Seq("d1", "d2"), ids(contentAsJson(call(GET, s"/api/spaces/$space/datasets"))))
    assertEquals(Seq("d1"), ids(contentAsJson(call(GET, s"/api/spaces/$space/datasets?limit=1"))))
    assertEquals(Seq("c1"), ids(contentAsJson(call(GET, s"/api/spaces/$space/collections"))))
    call(POST, s"/api/spaces/$space/removeDataset/d1")
    call(POST, s"/api/spaces/$space/removeCollection/c1")
    assertEquals(Seq("d2"), ids(contentAsJson(call(GET, s"/api/spaces/$space/datasets"))))
    assertEquals(Nil, ids(contentAsJson(call(GET, s"/api/spaces/$space/collections"))))
    call(POST, s"/api/spaces/$space/addCollectionToSpace/c1")
    call(POST, s"/api/spaces/$space/removeCollection/c1?removeDatasets=true")
    assertEquals(Nil, ids(contentAsJson(call(GET, s"/api/spaces/$space/datasets"))))
  }

  @Test def managesMembersAndRequests(): Unit = WithStore {
    users("ann", "bob", "cy", "dee")
    val space = create("Rivers", "key-ann")
    Store.save("spaces", Store.get("spaces", space).get ++ Json.obj("requests" -> Json.arr("cy", "dee")))
    call(POST, s"/api/spaces/$space/updateUsers", Json.obj("bob" -> "Viewer"))
    assertEquals(Nil, names(contentAsJson(call(GET, "/api/spaces/canEdit?key=key-bob"))))
    call(POST, s"/api/spaces/$space/updateUsers", Json.obj("bob" -> "Editor"))
    assertEquals(Seq("Rivers"), names(contentAsJson(call(GET, "/api/spaces/canEdit?key=key-bob"))))
    call(POST, s"/api/spaces/$space/acceptRequest?user=cy&role=Viewer")
    call(POST, s"/api/spaces/$space/rejectRequest?user=dee")
    call(POST, s"/api/spaces/$space/removeUser?removeUser=bob")
    val found = contentAsJson(call(GET, s"/api/spaces/$space"))
    assertEquals(Json.obj("ann" -> "Admin", "cy" -> "Viewer"), found \ "users")
    assertEquals(Json.arr(), found \ "requests")
  }

  @Test def followsAndUnfollows(): Unit = WithStore {
    users("ann", "bob")
    val space = create("Rivers")
    Seq("ann/follow", "bob/follow", "ann/unfollow").map(_.split("/")).foreach { case Array(u, p) => call(POST, s"/api/spaces/$space/$p?key=key-$u") }
    assertEquals(Json.arr("bob"), contentAsJson(call(GET, s"/api/spaces/$space")) \ "followers")
  }

  @Test def answersMistakes(): Unit = WithStore {
    users("ann")
    val space = create("Rivers")
    assertEquals(BAD_REQUEST, status(call(POST, "/api/spaces", Json.obj("name" -> " "))))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/update", Json.obj("name" -> ""))))
    assertEquals(BAD_REQUEST, status(call(GET, "/api/spaces?date=yesterday")))
    assertEquals(NOT_FOUND, status(call(GET, "/api/spaces/nothing/datasets")))
    assertEquals(NOT_FOUND, status(call(POST, s"/api/spaces/$space/addDatasetToSpace/nothing")))
    assertEquals(UNAUTHORIZED, status(call(POST, s"/api/spaces/$space/follow?key=wrong")))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/acceptRequest?user=ann&role=Viewer")))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/updateUsers", Json.obj("ann" -> "Owner"))))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/updateUsers", Json.obj("nobody" -> "Viewer"))))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/spaces/$space/removeUser?removeUser=ann")))
  }

  /** get would answer 404 for a space named canEdit; listCanEdit asks for a key. */
  @Test def servesCanEditByListCanEdit(): Unit = WithStore {
    assertEquals(UNAUTHORIZED, status(call(GET, "/api/spaces/canEdit")))
  }

}
