/*
 * Builds HandlerRef values for the logos API actions, each pairing a call on the api.Logos
 * controller with a HandlerDef that records the HTTP verb, parameter classes and URL pattern under
 * the router prefix. Every method gets the controller from the running application's global
 * settings and falls back to DefaultGlobal when no application is started. Each path placeholder
 * uses [^/]+, so it matches exactly one URL segment.
 */
import Routes.{prefix => _prefix}
import play.api.mvc.HandlerRef
import models.UUID


package api.ref {
  // Reverse routes that hand out references to the api.Logos controller actions
  class ReverseLogos {
    

/**
 * DELETE api/logos/{path}/{name}. Neither value can contain a slash, so for example a path of
 * "a/b" cannot reach this action.
 */
def deletePath(path:String, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).deletePath(path, name), 
   HandlerDef(this, "api.Logos", "deletePath", Seq(classOf[String], classOf[String]), "DELETE", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>""")
)
                      

/**
 * No parameters, so the parameter-class sequence is empty. It shares the api/logos URL with list
 * and is told apart only by POST versus GET.
 */
def upload(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).upload(), 
   HandlerDef(this, "api.Logos", "upload", Seq(), "POST", """""", _prefix + """api/logos""")
)
                      

/**
 * default does not appear in the URL pattern, so in Play routing it is read from the query string
 * rather than the path.
 */
def downloadId(id:UUID, default:Option[String]): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).downloadId(id, default), 
   HandlerDef(this, "api.Logos", "downloadId", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", _prefix + """api/logos/$id<[^/]+>/blob""")
)
                      

/**
 * The triple-quoted text is the routes-file comment carried as the HandlerDef description. The
 * other routes leave it empty.
 */
def list(path:Option[String], name:Option[String]): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).list(path, name), 
   HandlerDef(this, "api.Logos", "list", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """ ----------------------------------------------------------------------
 LOGOS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/logos""")
)
                      

/**
 * The api/logos/{id} pattern is shared by deleteId, putId and getId, and only the verb
 * distinguishes them.
 */
def deleteId(id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).deleteId(id), 
   HandlerDef(this, "api.Logos", "deleteId", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/logos/$id<[^/]+>""")
)
                      

def putId(id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).putId(id), 
   HandlerDef(this, "api.Logos", "putId", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/logos/$id<[^/]+>""")
)
                      

/**
 * This is the path-and-name counterpart of downloadId, with the same /blob suffix and optional
 * default.
 */
def downloadPath(path:String, name:String, default:Option[String]): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).downloadPath(path, name, default), 
   HandlerDef(this, "api.Logos", "downloadPath", Seq(classOf[String], classOf[String], classOf[Option[String]]), "GET", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>/blob""")
)
                      

def getId(id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).getId(id), 
   HandlerDef(this, "api.Logos", "getId", Seq(classOf[UUID]), "GET", """""", _prefix + """api/logos/$id<[^/]+>""")
)
                      

/**
 * It shares its pattern with deletePath and putPath, which differ only by verb.
 */
def getPath(path:String, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).getPath(path, name), 
   HandlerDef(this, "api.Logos", "getPath", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>""")
)
                      

def putPath(path:String, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).putPath(path, name), 
   HandlerDef(this, "api.Logos", "putPath", Seq(classOf[String], classOf[String]), "PUT", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>""")
)
                      

  }


}
