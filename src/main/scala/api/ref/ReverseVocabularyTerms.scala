/*
 * Builds handler references for reading vocabulary terms through two GET routes, each pairing a
 * controller call with its route metadata and prefixed path.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef

import Routes.{ prefix => _prefix }

import api.VocabularyTerms

package api.ref {

  class ReverseVocabularyTerms {

    def get(id:models.UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[VocabularyTerms]).get(id),
      HandlerDef(this, "api.VocabularyTerms", "get", Seq(classOf[models.UUID]), "GET", "", _prefix + "api/vocabterms/$id<[^/]+>")
    )

    /**
     * A request to api/vocabterms/list also fits the get pattern, since [^/]+ matches the segment
     * list.
     */
    def list(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[VocabularyTerms]).list(),
      HandlerDef(this, "api.VocabularyTerms", "list", Seq(), "GET", "", _prefix + "api/vocabterms/list")
    )

  }

}
