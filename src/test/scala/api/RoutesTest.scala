/*
 * Checks how the router answers unmatched paths and bad or missing query arguments.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.FakeRequest
import play.api.test.Helpers._
import WithStore.call

class RoutesTest {

  /** No route: Play answers 404. */
  @Test def answersErrorsOfPathAndArguments(): Unit = WithStore {
    assertEquals(None, route(FakeRequest(GET, "/api/nothing")))
    assertEquals(None, route(FakeRequest(GET, "/api/vocabterms/")))
    // A missing required query argument, or a limit that is not a number, answers 400.
    assertEquals(BAD_REQUEST, status(call(POST, "/api/institutions/addinstitution")))
    assertEquals(BAD_REQUEST, status(call(GET, "/api/spaces?limit=abc")))
  }

}
