/*
 * Builds a handler reference for adding an institution, resolving the Institutions controller
 * through the running application's global, or through DefaultGlobal without one.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef

import Routes.{ prefix => _prefix }

import api.Institutions

package api.ref {

  class ReverseInstitutions {

    def addinstitution(institution:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Institutions]).addinstitution(institution),
      HandlerDef(this, "api.Institutions", "addinstitution", Seq(classOf[String]), "POST", "", _prefix + "api/institutions/addinstitution")
    )

  }

}
