/*
 * Adds institutions through a query parameter and checks the stored names.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._
import services.Store
import WithStore.call

class InstitutionsTest {

  @Test def storesATrimmedInstitutionOnce(): Unit = WithStore {
    assertEquals(OK, status(call(POST, "/api/institutions/addinstitution?institution=%20Example%20University")))
    assertEquals(OK, status(call(POST, "/api/institutions/addinstitution?institution=Example+University")))
    // The leading space is trimmed and + decodes to a space, so both calls name the same
    // institution, which is stored once.
    assertEquals(Seq("Example University"), Store.all("institutions").map(i => (i \ "name").as[String]))
    assertEquals(BAD_REQUEST, status(call(POST, "/api/institutions/addinstitution?institution=%20")))
  }

}
