package api

import play.api.libs.json.Json
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * The vocabulary terms that the rest of the program keeps in the store.
 */
class VocabularyTerms extends Controller {

  def list() = ApiAction { Ok(Json.toJson(Store.all("vocabularyterms"))) }

  def get(id: UUID) = ApiAction { Ok(stored("vocabularyterms", id.stringify)) }

}
