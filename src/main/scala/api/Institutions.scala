/*
 * Adds the trimmed, non-blank institution name unless a stored institution already has exactly
 * that name, and answers success either way.
 */
package api

import play.api.libs.json.Json
import play.api.mvc.Controller
import services.Store

/**
 * The names of institutions, each stored once.
 */
class Institutions extends Controller {

  def addinstitution(institution: String) = ApiAction {
    val name = required(Json.obj("institution" -> institution), "institution")
    if (!Store.all("institutions").exists(i => (i \ "name").asOpt[String] == Some(name)))
      Store.save("institutions", Json.obj("name" -> name))
    Ok(success)
  }

}
