/*
 * Reads vocabulary terms, stored directly with Store, through the list and by-id routes.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._
import services.Store
import WithStore.call

class VocabularyTermsTest {

  @Test def listsEveryStoredTerm(): Unit = WithStore {
    Store.save("vocabularyterms", Json.obj("id" -> "length", "units" -> "m"))
    Store.save("vocabularyterms", Json.obj("id" -> "mass", "units" -> "kg"))
    // The list follows Store.all's file-name order, length before mass, and each term carries its
    // id.
    assertEquals(Json.arr(Json.obj("units" -> "m", "id" -> "length"), Json.obj("units" -> "kg", "id" -> "mass")),
      contentAsJson(call(GET, "/api/vocabterms/list")))
  }

  @Test def getsOneTermById(): Unit = WithStore {
    Store.save("vocabularyterms", Json.obj("id" -> "mass", "units" -> "kg"))
    assertEquals(Json.obj("units" -> "kg", "id" -> "mass"), contentAsJson(call(GET, "/api/vocabterms/mass")))
    // An id with no stored term answers 404.
    assertEquals(NOT_FOUND, status(call(GET, "/api/vocabterms/volume")))
  }

}
