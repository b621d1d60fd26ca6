package api

import java.nio.file.Files
import play.api.libs.json.{ JsNull, JsValue }
import play.api.test.{ FakeApplication, FakeRequest }
import play.api.test.Helpers._

/** Runs a test in an application whose store is a fresh temporary folder, and sends it requests. */
object WithStore {

  def apply[T](block: => T): T =
    running(FakeApplication(additionalConfiguration = Map("store.path" -> Files.createTempDirectory("store").toString)))(block)

  /** The answer of the route that serves the request, once it is done. */
  def call(method: String, path: String, body: JsValue = JsNull) = {
    val answer = if (body == JsNull) route(FakeRequest(method, path)).get else route(FakeRequest(method, path).withJsonBody(body)).get
    await(answer)
    answer
  }

}
