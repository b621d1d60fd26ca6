package api.ref

import play.core.Router

/**
 * The Play 2.2 form of a route description that the reverse routes are written for, built as the
 * served Play's with the reverse route's class loader and the root router package.
 */
object HandlerDef {

  def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String): Router.HandlerDef =
    Router.HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)

}
