package api

import java.util.Properties
import javax.mail.{ Message, Session, Transport }
import javax.mail.internet.{ InternetAddress, MimeMessage }
import play.api.Play
import play.api.libs.json.{ JsObject, Json }
import play.api.mvc.Controller
import services.Store

/**
 * Administration: settings, users' flags, mail to the admins and the search index.
 */
class Admin extends Controller {

  /** Saves each field of the body in the configuration, one document per key. */
  private def configure = ApiAction(parse.json) { request =>
    val fields = request.body.asOpt[JsObject].map(_.fields).filter(_.nonEmpty).getOrElse(badRequest("a JSON object of settings is required"))
    fields.foreach { case (key, value) => Store.save("configuration", Json.obj("id" -> key, "value" -> value)) }
    Ok(success)
  }

  def submitAppearance() = configure

  def sensorsConfig() = configure

  def updateConfiguration() = configure

  /** Sets active and admin on the users listed; changes nothing when one of them is not stored. */
  def users() = ApiAction(parse.json) { request =>
    val changes = for ((list, field, value) <- Seq(("active", "active", true), ("inactive", "active", false), ("admin", "admin", true), ("unadmin", "admin", false));
      id <- ids(request.body, list)) yield (id, field, value)
    changes.foreach { case (id, _, _) => if (Store.get("users", id).isEmpty) badRequest(s"no such user: $id") }
    changes.foreach { case (id, field, value) => Store.save("users", Store.get("users", id).get ++ Json.obj(field -> value)) }
    Ok(success)
  }

  def mail() = ApiAction(parse.json) { request =>
    val (subject, body) = (required(request.body, "subject"), required(request.body, "body"))
    val setting = (key: String) => Play.current.configuration.getString(s"smtp.$key").get
    val properties = new Properties
    properties.put("mail.smtp.host", setting("host"))
    properties.put("mail.smtp.port", setting("port"))
    val admins = Store.all("users").filter(u => (u \ "active").asOpt[Boolean] == Some(true) && (u \ "admin").asOpt[Boolean] == Some(true))
    admins.foreach { admin =>
      val message = new MimeMessage(Session.getInstance(properties))
      message.setFrom(new InternetAddress(setting("from")))
      message.setRecipients(Message.RecipientType.TO, (admin \ "email").as[String])
      message.setSubject(subject)
      message.setText(body)
      Transport.send(message)
    }
    Ok(Json.obj("sent" -> admins.size))
  }

  /** Rebuilds the index: one entry for each stored dataset, collection, file and space. */
  def reindex() = ApiAction {
    Store.all("index").foreach(entry => Store.remove("index", (entry \ "id").as[String]))
    val entries = for (collection <- Seq("datasets", "collections", "files", "spaces"); document <- Store.all(collection))
      yield Store.save("index", Json.obj("type" -> collection.stripSuffix("s"), "name" -> (document \ "name").asOpt[String].orElse((document \ "filename").asOpt[String])))
    Ok(Json.obj("entries" -> entries.size))
  }

}
