/*
 * Creates, renames, lists, moves files between and deletes folders of a dataset through the
 * router, reading the files arrays of the stored dataset and folders to check each move.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{ JsValue, Json }
import play.api.test.Helpers._
import services.Store
import WithStore.call

class FoldersTest {

  /**
   * The default parent is the dataset d1 itself; another folder's id nests the new folder under
   * it.
   */
  private def folder(name: String, parentId: String = "d1") =
    (contentAsJson(call(POST, "/api/datasets/d1/newFolder", Json.obj("name" -> name, "parentId" -> parentId))) \ "id").as[String]

  private def files(collection: String, id: String) = (Store.get(collection, id).get \ "files").as[Seq[String]]

  @Test def makesRenamesMovesAndDeletesFolders(): Unit = WithStore {
    Store.save("datasets", Json.obj("id" -> "d1", "files" -> Json.arr("f1", "f2", "f3")))
    val a = folder("a")
    val b = folder("b", a)
    call(PUT, s"/api/datasets/d1/updateName/$a", Json.obj("name" -> "A"))
    val listed = contentAsJson(call(GET, "/api/datasets/d1/folders")).as[Seq[JsValue]]
    assertEquals(Set(("A", "d1"), ("b", a)), listed.map(f => ((f \ "name").as[String], (f \ "parentId").as[String])).toSet)
    call(POST, s"/api/datasets/d1/moveFile/$a/f1")
    call(POST, s"/api/datasets/d1/moveFile/$a/f2")
    call(POST, s"/api/datasets/d1/moveFile/$b/f2")
    call(POST, s"/api/datasets/d1/moveToDataset/$a/f1")
    // Trace: d1 starts with f1 f2 f3; f1 and f2 move into a, then f2 moves on into b, then f1 goes
    // back to d1, where it is appended after f3, leaving a empty.
    assertEquals((Seq("f3", "f1"), Nil, Seq("f2")), (files("datasets", "d1"), files("folders", a), files("folders", b)))
    call(DELETE, s"/api/datasets/d1/deleteFolder/$a")
    // Deleting a also removes b, which is nested in it.
    assertEquals(Nil, Store.all("folders"))
  }

  @Test def answersMistakes(): Unit = WithStore {
    Store.save("datasets", Json.obj("id" -> "d1", "files" -> Json.arr("f1")))
    Store.save("datasets", Json.obj("id" -> "d2", "files" -> Json.arr()))
    val a = folder("a")
    assertEquals(BAD_REQUEST, status(call(POST, "/api/datasets/d1/newFolder", Json.obj("name" -> " "))))
    // A parent from another dataset is refused.
    assertEquals(BAD_REQUEST, status(call(POST, "/api/datasets/d1/newFolder", Json.obj("name" -> "x", "parentId" -> "d2"))))
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/datasets/d1/moveFile/$a/f9")))
    // f1 sits in d1, not in a, so moving it from a to the dataset is refused.
    assertEquals(BAD_REQUEST, status(call(POST, s"/api/datasets/d1/moveToDataset/$a/f1")))
    assertEquals(NOT_FOUND, status(call(GET, "/api/datasets/d9/folders")))
    // Folder a belongs to d1, so reaching it through d2 answers 404.
    assertEquals(NOT_FOUND, status(call(DELETE, s"/api/datasets/d2/deleteFolder/$a")))
    assertEquals(NOT_FOUND, status(call(POST, "/api/datasets/d1/moveFile/nothing/f1")))
  }

}
