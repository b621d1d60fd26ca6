/*
 * Uploads logos and thumbnails as multipart forms via WithStore.upload, then lists, edits,
 * downloads and deletes them by id or by path and name. A logo is identified by its path and name
 * together: a second upload under the same pair replaces the first, while the same name under
 * another path is kept apart.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{ JsValue, Json }
import play.api.test.Helpers._
import WithStore.{ call, upload }

class LogosTest {

  /**
   * Two images of 5 and 6 bytes, told apart in answers by their length.
   */
  private val (first, second) = (Array[Byte](-119, 80, 78, 71, 1), Array[Byte](-119, 80, 78, 71, 2, 3))

  @Test def uploadsListsChangesDownloadsAndDeletesLogos(): Unit = WithStore {
    upload("/api/logos", Map("path" -> "gui", "name" -> "banner"), Some(first))
    val id = (contentAsJson(upload("/api/logos", Map("path" -> "gui", "name" -> "banner"), Some(second))) \ "id").as[String]
    upload("/api/logos", Map("path" -> "mail", "name" -> "banner"), Some(first))
    // Only the second gui banner remains, with length 6.
    assertEquals(Seq(("gui", 6)), contentAsJson(call(GET, "/api/logos?path=gui&name=banner")).as[Seq[JsValue]].map(l => ((l \ "path").as[String], (l \ "length").as[Int])))
    assertEquals(2, contentAsJson(call(GET, "/api/logos?name=banner")).as[Seq[JsValue]].size)
    // The length sent here is ignored: the logo still reports the 6 bytes of its upload.
    call(PUT, s"/api/logos/$id", Json.obj("name" -> "top", "length" -> 0))
    call(PUT, "/api/logos/gui/top", Json.obj("filename" -> "top.png"))
    val logo = contentAsJson(call(GET, s"/api/logos/$id"))
    assertEquals(("top", "top.png", 6), ((logo \ "name").as[String], (logo \ "filename").as[String], (logo \ "length").as[Int]))
    // Fetching by id and fetching by path and name give the same document.
    assertEquals(logo, contentAsJson(call(GET, "/api/logos/gui/top")))
    assertArrayEquals(second, contentAsBytes(call(GET, s"/api/logos/$id/blob")))
    assertArrayEquals(second, contentAsBytes(call(GET, "/api/logos/gui/top/blob")))
    assertEquals(Some("image/png"), contentType(call(GET, "/api/logos/gui/top/blob")))
    call(DELETE, "/api/logos/gui/top")
    call(DELETE, "/api/logos/mail/banner")
    assertEquals(Json.arr(), contentAsJson(call(GET, "/api/logos")))
  }

  @Test def downloadsAMissingLogoAsItsDefault(): Unit = WithStore {
    // With no such logo, the default parameter turns the download into a 303 redirect; without it,
    // as for l9 below, the answer is 404.
    val answer = call(GET, "/api/logos/gui/none/blob?default=http://localhost/default.png")
    assertEquals((SEE_OTHER, Some("http://localhost/default.png")), (status(answer), redirectLocation(answer)))
    assertEquals(NOT_FOUND, status(call(GET, "/api/logos/l9/blob")))
  }

  @Test def uploadsListsAndRemovesThumbnails(): Unit = WithStore {
    val id = (contentAsJson(upload("/api/fileThumbnail", Map(), Some(first))) \ "id").as[String]
    // The stored filename and content type come from the uploaded file part, and length counts its
    // 5 bytes.
    assertEquals(Seq(("image.png", "image/png", 5)), contentAsJson(call(GET, "/api/thumbnails")).as[Seq[JsValue]]
      .map(t => ((t \ "filename").as[String], (t \ "contentType").as[String], (t \ "length").as[Int])))
    call(DELETE, s"/api/thumbnails/$id")
    assertEquals(Json.arr(), contentAsJson(call(GET, "/api/thumbnails")))
  }

  @Test def answersMistakes(): Unit = WithStore {
    assertEquals(BAD_REQUEST, status(upload("/api/logos", Map("path" -> "gui"), Some(first))))
    assertEquals(BAD_REQUEST, status(upload("/api/logos", Map("path" -> "gui", "name" -> "banner"), None)))
    assertEquals(NOT_FOUND, status(call(GET, "/api/logos/l9")))
    assertEquals(NOT_FOUND, status(call(PUT, "/api/logos/gui/none", Json.obj("name" -> "x"))))
  }

}
