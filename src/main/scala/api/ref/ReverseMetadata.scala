/*
 * Builds reverse-route handler references for the metadata API, and each method returns a
 * HandlerRef for one action of the api.Metadata controller. Each method looks up the controller
 * instance from the running application's global settings, or from Play's DefaultGlobal when no
 * application is started, and calls the named action with the given arguments. The HandlerRef
 * pairs that call with a HandlerDef that records the controller and method names, the parameter
 * classes, the HTTP verb and the route path. Each route path starts with the Routes prefix. The
 * methods share no state, so they can be called in any order.
 */
package api.ref

import play.api.mvc.HandlerRef
import models.UUID
import Routes.{prefix => _prefix}

class ReverseMetadata {



  /**
   * The path is the same as addDefinition's, and only the verb tells the two apart: GET here, POST
   * there.
   */
  def getDefinitions(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitions(),
      HandlerDef(this, "api.Metadata", "getDefinitions", Seq(), "GET", "", _prefix + """api/metadata/definitions""")
    )
  

  def getUrl(in_url:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getUrl(in_url),
      HandlerDef(this, "api.Metadata", "getUrl", Seq(classOf[String]), "GET", "", _prefix + """api/metadata/url/$in_url<.+>""")
    )
  

  def getAutocompleteName(filter:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getAutocompleteName(filter),
      HandlerDef(this, "api.Metadata", "getAutocompleteName", Seq(classOf[String]), "GET", "", _prefix + """api/metadata/autocompletenames""")
    )
  

  def deleteDefinition(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).deleteDefinition(id),
      HandlerDef(this, "api.Metadata", "deleteDefinition", Seq(classOf[UUID]), "DELETE", "", _prefix + """admin/metadata/definitions/$id<[^/]+>""")
    )
  

  def addUserMetadata(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addUserMetadata(),
      HandlerDef(this, "api.Metadata", "addUserMetadata", Seq(), "POST", "", _prefix + """api/metadata.jsonld""")
    )
  

  def addDefinition(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinition(),
      HandlerDef(this, "api.Metadata", "addDefinition", Seq(), "POST", "", _prefix + """api/metadata/definitions""")
    )
  

  def getDefinition(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinition(id),
      HandlerDef(this, "api.Metadata", "getDefinition", Seq(classOf[UUID]), "GET", "", _prefix + """api/metadata/definitions/$id<[^/]+>""")
    )
  

  def getDefinitionsDistinctName(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitionsDistinctName(),
      HandlerDef(this, "api.Metadata", "getDefinitionsDistinctName", Seq(), "GET", "", _prefix + """api/metadata/distinctdefinitions""")
    )
  

  def addDefinitionToSpace(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinitionToSpace(id),
      HandlerDef(this, "api.Metadata", "addDefinitionToSpace", Seq(classOf[UUID]), "POST", "", _prefix + """api/spaces/$id<[^/]+>/metadata""")
    )
  

  def editDefinition(id:UUID, spaceId:Option[String]): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).editDefinition(id, spaceId),
      HandlerDef(this, "api.Metadata", "editDefinition", Seq(classOf[UUID], classOf[Option[String]]), "PUT", "", _prefix + """api/metadata/definitions/$id<[^/]+>""")
    )
  

  def removeMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).removeMetadata(id),
      HandlerDef(this, "api.Metadata", "removeMetadata", Seq(classOf[UUID]), "DELETE", "", _prefix + """api/metadata.jsonld/$id<[^/]+>""")
    )
  

}
