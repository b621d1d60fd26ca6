/*
 * Builds handler references for the comment API actions. Each method pairs a call to the matching
 * controller action with a HandlerDef that records controller, action name, parameter types, HTTP
 * verb and path pattern. The controller instance comes from the running application's global
 * settings, or from DefaultGlobal when no application is running.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef

import Routes.{ prefix => _prefix }

import api.Comments

package api.ref {

  class ReverseComments {

    /**
     * The $id<[^/]+> pattern matches exactly one path segment, so an id can't contain a slash.
     */
    def editComment(id:models.UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Comments]).editComment(id),
      HandlerDef(this, "api.Comments", "editComment", Seq(classOf[models.UUID]), "POST", "", _prefix + "api/comment/$id<[^/]+>/editComment")
    )

    /**
     * This is the only route here whose HandlerDef carries a comment string, the section banner.
     */
    def comment(id:models.UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Comments]).comment(id),
      HandlerDef(this, "api.Comments", "comment", Seq(classOf[models.UUID]), "POST",
        " ----------------------------------------------------------------------\n COMMENTS ENDPOINT\n ----------------------------------------------------------------------",
        _prefix + "api/comment/$id<[^/]+>")
    )

    def removeComment(id:models.UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Comments]).removeComment(id),
      HandlerDef(this, "api.Comments", "removeComment", Seq(classOf[models.UUID]), "DELETE", "", _prefix + "api/comment/$id<[^/]+>/removeComment")
    )

  }

}
