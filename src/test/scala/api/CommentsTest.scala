/*
 * Posts, replies to, edits and deletes comments through the router and checks the stored
 * documents.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._
import services.Store
import WithStore.call

class CommentsTest {

  @Test def postsAnswersEditsAndRemovesComments(): Unit = WithStore {
    val first = (contentAsJson(call(POST, "/api/comment/d1", Json.obj("text" -> "Nice"))) \ "id").as[String]
    // Posting to a comment's id rather than a document's makes a reply, whose replyTo names the
    // first comment.
    val reply = (contentAsJson(call(POST, s"/api/comment/$first", Json.obj("text" -> "Thanks"))) \ "id").as[String]
    call(POST, s"/api/comment/$reply/editComment", Json.obj("text" -> "Thank you"))
    val answer = Store.get("comments", reply).get
    assertEquals((first, "Thank you"), ((answer \ "replyTo").as[String], (answer \ "text").as[String]))
    call(DELETE, s"/api/comment/$first/removeComment")
    // Removing the first comment leaves its reply in place.
    assertEquals(Seq(reply), Store.all("comments").map(c => (c \ "id").as[String]))
  }

  @Test def answersMistakes(): Unit = WithStore {
    assertEquals(BAD_REQUEST, status(call(POST, "/api/comment/d1", Json.obj("text" -> " "))))
    assertEquals(NOT_FOUND, status(call(POST, "/api/comment/c9/editComment", Json.obj("text" -> "x"))))
    // c9 was never stored, so both edit and remove answer 404.
    assertEquals(NOT_FOUND, status(call(DELETE, "/api/comment/c9/removeComment")))
  }

}
