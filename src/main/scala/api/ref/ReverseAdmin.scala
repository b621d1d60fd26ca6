/*
 * Builds handler references for six POST endpoints on the api.Admin controller. Each method pairs
 * a call on the controller instance with a HandlerDef that records the controller and method
 * names, an empty parameter list, the verb, a comment string and a path under Routes.prefix. The
 * instance comes from the running application's global settings, or from DefaultGlobal when no
 * application is running.
 */
import play.api.mvc._

package api.ref {

class ReverseAdmin {


/**
 * The path is api/changeAppearance rather than one under api/admin/.
 */
def submitAppearance(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).submitAppearance(), HandlerDef(this, "api.Admin", "submitAppearance", Seq(), "POST", """""", Routes.prefix + """api/changeAppearance"""))
                      

/**
 * Routes POST api/sensors/config to sensorsConfig, with no parameters.
 */
def sensorsConfig(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).sensorsConfig(), HandlerDef(this, "api.Admin", "sensorsConfig", Seq(), "POST", """""", Routes.prefix + """api/sensors/config"""))
                      

def reindex(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).reindex(), HandlerDef(this, "api.Admin", "reindex", Seq(), "POST", """""", Routes.prefix + """api/reindex"""))
                      

/**
 * Only this HandlerDef carries a non-empty comment string, an ADMIN section banner; the others
 * pass an empty string.
 */
def mail(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).mail(), HandlerDef(this, "api.Admin", "mail", Seq(), "POST", """----------------------------------------------------------------------
 ADMIN
----------------------------------------------------------------------""", Routes.prefix + """api/admin/mail"""))
                      

def updateConfiguration(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).updateConfiguration(), HandlerDef(this, "api.Admin", "updateConfiguration", Seq(), "POST", """""", Routes.prefix + """api/admin/configuration"""))
                      

/**
 * Maps POST api/admin/users to users, with no parameters.
 */
def users(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Admin]).users(), HandlerDef(this, "api.Admin", "users", Seq(), "POST", """""", Routes.prefix + """api/admin/users"""))
                      

}
                          

}
