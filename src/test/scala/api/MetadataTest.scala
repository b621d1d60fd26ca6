/*
 * Exercises metadata definitions, both global and per space, user metadata attached to resources,
 * name autocompletion and fetching a remote URL through the router. Definitions are created by
 * posting a label, uri and type, with the uri derived from the label.
 */
package api

import java.net.InetSocketAddress
import com.sun.net.httpserver.{ HttpExchange, HttpHandler, HttpServer }
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{ JsValue, Json }
import play.api.test.Helpers._
import services.Store
import WithStore.call

class MetadataTest {

  /**
   * Labels are sorted so the assertions do not depend on listing order.
   */
  private def labels(path: String) = contentAsJson(call(GET, path)).as[Seq[JsValue]].map(d => (d \ "label").as[String]).sorted

  private def define(label: String, path: String = "/api/metadata/definitions") =
    (contentAsJson(call(POST, path, Json.obj("label" -> label, "uri" -> s"http://example.org/$label", "type" -> "string"))) \ "id").as[String]

  @Test def addsListsEditsAndDeletesDefinitions(): Unit = WithStore {
    Store.save("spaces", Json.obj("id" -> "s1"))
    define("Unit")
    val own = define("Unit", "/api/spaces/s1/metadata")
    define("Depth")
    // The global and the space-scoped Unit both appear, while the distinct listing collapses them
    // to one per label.
    assertEquals(Seq("Depth", "Unit", "Unit"), labels("/api/metadata/definitions"))
    assertEquals(Seq("Depth", "Unit"), labels("/api/metadata/distinctdefinitions"))
    call(PUT, s"/api/metadata/definitions/$own", Json.obj("label" -> "Units", "uri" -> "http://example.org/units", "type" -> "list"))
    val edited = contentAsJson(call(GET, s"/api/metadata/definitions/$own"))
    // The edit keeps the definition's spaceId, which came from the space route, not from the body.
    assertEquals(("Units", "list", "s1"), ((edited \ "label").as[String], (edited \ "type").as[String], (edited \ "spaceId").as[String]))
    // Deletion goes through the admin path, not the api one.
    call(DELETE, s"/admin/metadata/definitions/$own")
    assertEquals(Seq("Depth", "Unit"), labels("/api/metadata/definitions"))
  }

  @Test def addsFindsAndRemovesUserMetadata(): Unit = WithStore {
    define("Water depth")
    val id = (contentAsJson(call(POST, "/api/metadata.jsonld", Json.obj("attachedTo" -> Json.obj("resourceType" -> "dataset", "id" -> "d1"),
      "content" -> Json.obj("Depth unit" -> "m", "Colour" -> "blue")))) \ "id").as[String]
    // The filter matches regardless of case against both definition labels and keys of stored user
    // metadata; Colour does not contain depth.
    assertEquals(Json.arr("Depth unit", "Water depth"), contentAsJson(call(GET, "/api/metadata/autocompletenames?filter=DEPTH")))
    call(DELETE, s"/api/metadata.jsonld/$id")
    // Deleting the metadata drops its key Depth unit from the names, while the definition's label
    // stays.
    assertEquals(Json.arr("Water depth"), contentAsJson(call(GET, "/api/metadata/autocompletenames?filter=depth")))
  }

  @Test def fetchesAUrl(): Unit = WithStore {
    // Port 0 lets the system choose a free port, which is read back when building the URL.
    val server = HttpServer.create(new InetSocketAddress("localhost", 0), 0)
    server.createContext("/terms.json", new HttpHandler {
      def handle(exchange: HttpExchange) = {
        exchange.getResponseHeaders.add("Content-Type", "application/json")
        // A length of 0 sends the body chunked, with no length given up front.
        exchange.sendResponseHeaders(200, 0)
        exchange.getResponseBody.write("""{"terms":["depth"]}""".getBytes)
        exchange.close()
      }
    })
    server.start()
    try {
      val answer = call(GET, s"/api/metadata/url/http://localhost:${server.getAddress.getPort}/terms.json")
      assertEquals((OK, Some("application/json"), Json.obj("terms" -> Json.arr("depth"))), (status(answer), contentType(answer), contentAsJson(answer)))
    } finally server.stop(0)
  }

  @Test def answersMistakes(): Unit = WithStore {
    assertEquals(BAD_REQUEST, status(call(POST, "/api/metadata/definitions", Json.obj("label" -> "Unit", "uri" -> " ", "type" -> "string"))))
    assertEquals(NOT_FOUND, status(call(POST, "/api/spaces/s9/metadata", Json.obj("label" -> "Unit", "uri" -> "u", "type" -> "string"))))
    assertEquals(NOT_FOUND, status(call(PUT, "/api/metadata/definitions/m9", Json.obj("label" -> "Unit", "uri" -> "u", "type" -> "string"))))
    assertEquals(BAD_REQUEST, status(call(POST, "/api/metadata.jsonld", Json.obj("content" -> Json.obj()))))
    assertEquals(BAD_REQUEST, status(call(POST, "/api/metadata.jsonld", Json.obj("attachedTo" -> Json.obj("resourceType" -> "dataset", "id" -> "d1")))))
    // A fetch that cannot connect, here to port 1, answers 400.
    assertEquals(BAD_REQUEST, status(call(GET, "/api/metadata/url/http://localhost:1/terms.json")))
  }

}
