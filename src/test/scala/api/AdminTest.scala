/*
 * Drives the admin routes through the router on a fresh store per test, seeding users and
 * documents with Store and reading the stored results back. The mail test starts GreenMail before
 * WithStore and stops it in finally, on the SMTP port that WithStore configures.
 */
package api

import com.icegreen.greenmail.util.{ GreenMail, ServerSetupTest }
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._
import services.Store
import WithStore.call

class AdminTest {

  private def user(id: String, active: Boolean, admin: Boolean) =
    // Each email is the id at example.org, which the mail test matches against the recipients.
    Store.save("users", Json.obj("id" -> id, "email" -> s"$id@example.org", "active" -> active, "admin" -> admin))

  private def flags(id: String) = Store.get("users", id).map(u => ((u \ "active").as[Boolean], (u \ "admin").as[Boolean])).get

  @Test def savesSettings(): Unit = WithStore {
    call(POST, "/api/changeAppearance", Json.obj("theme" -> "dark"))
    call(POST, "/api/sensors/config", Json.obj("sensors" -> "Stations"))
    call(POST, "/api/admin/configuration", Json.obj("theme" -> "light"))
    // All three routes write to the configuration collection keyed by setting name, so light
    // replaces dark; Store.all sorts by file name, putting sensors before theme.
    assertEquals(Seq(Json.obj("value" -> "Stations", "id" -> "sensors"), Json.obj("value" -> "light", "id" -> "theme")), Store.all("configuration"))
  }

  @Test def setsUsersFlags(): Unit = WithStore {
    user("ann", false, true)
    user("bob", true, false)
    // Both users have both flags flipped: ann goes from inactive admin to active non-admin, bob
    // the other way.
    call(POST, "/api/admin/users", Json.obj("active" -> Json.arr("ann"), "unadmin" -> Json.arr("ann"), "inactive" -> Json.arr("bob"), "admin" -> Json.arr("bob")))
    assertEquals(((true, false), (false, true)), (flags("ann"), flags("bob")))
  }

  @Test def mailsActiveAdmins(): Unit = {
    val mailServer = new GreenMail(ServerSetupTest.SMTP)
    mailServer.start()
    try WithStore {
      user("ann", true, true)
      user("bob", false, true)
      user("cy", true, false)
      // Of the three users only ann is both active and admin, so exactly one message is sent.
      assertEquals(Json.obj("sent" -> 1), contentAsJson(call(POST, "/api/admin/mail", Json.obj("subject" -> "Hello", "body" -> "Maintenance at noon"))))
      val received = mailServer.getReceivedMessages.map(m => (m.getAllRecipients.mkString, m.getSubject, m.getContent.toString.trim)).toSeq
      assertEquals(Seq(("ann@example.org", "Hello", "Maintenance at noon")), received)
    } finally mailServer.stop()
  }

  @Test def reindexes(): Unit = WithStore {
    Store.save("datasets", Json.obj("name" -> "Rivers"))
    Store.save("files", Json.obj("filename" -> "depth.csv"))
    Store.save("index", Json.obj("type" -> "dataset", "name" -> "Gone"))
    // The stale Gone entry is dropped: the index is rebuilt from one dataset and one file, giving
    // two entries.
    assertEquals(Json.obj("entries" -> 2), contentAsJson(call(POST, "/api/reindex")))
    assertEquals(Set(("dataset", "Rivers"), ("file", "depth.csv")), Store.all("index").map(e => ((e \ "type").as[String], (e \ "name").as[String])).toSet)
  }

  @Test def answersMistakes(): Unit = WithStore {
    user("ann", true, true)
    assertEquals(BAD_REQUEST, status(call(POST, "/api/admin/configuration", Json.obj())))
    // The unknown user nobody rejects the whole request, so ann stays active, as checked next.
    assertEquals(BAD_REQUEST, status(call(POST, "/api/admin/users", Json.obj("inactive" -> Json.arr("ann", "nobody")))))
    assertEquals((true, true), flags("ann"))
    assertEquals(BAD_REQUEST, status(call(POST, "/api/admin/mail", Json.obj("subject" -> "Hello", "body" -> " "))))
  }

}
