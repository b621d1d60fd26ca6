
/*
 * Builds a test-oriented reference for each action of the api.Spaces controller, one method per
 * action. Each method looks up the Spaces controller through the running application's global
 * settings, or through play.api.DefaultGlobal when no application is running. It calls the
 * matching action with the given arguments and pairs the result with a HandlerDef. The HandlerDef
 * records the controller name, action name, parameter classes, HTTP verb, comment text and path
 * pattern. The methods share no state and can be called in any order.
 */
package api.ref {

  import api.Spaces
  import models.UUID

  /**
   * Stateless: every method builds a fresh HandlerRef, so one instance can serve any number of
   * lookups.
   */
  class ReverseSpaces {

  
    /**
     * Each path pattern is Routes.prefix followed by a literal path in which segments like
     * $spaceId<[^/]+> match one or more non-slash characters. For example, after the prefix,
     * api/spaces/a1/addDatasetToSpace/b2 binds spaceId to a1 and datasetId to b2. The Seq of
     * classes must list the action's parameter types in the same order as the call, so changing a
     * parameter here means changing both.
     */
    def addDatasetToSpace(spaceId:UUID, datasetId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).addDatasetToSpace(spaceId, datasetId), HandlerDef(this, "api.Spaces", "addDatasetToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$spaceId<[^/]+>/addDatasetToSpace/$datasetId<[^/]+>""")
    )
  
    /**
     * Shares the path api/spaces/$id with get and differs from it only by the DELETE verb, so the
     * verb is what tells the two apart.
     */
    def removeSpace(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).removeSpace(id), HandlerDef(this, "api.Spaces", "removeSpace", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/spaces/$id<[^/]+>""")
    )
  
    def removeDataset(spaceId:UUID, datasetId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).removeDataset(spaceId, datasetId), HandlerDef(this, "api.Spaces", "removeDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$spaceId<[^/]+>/removeDataset/$datasetId<[^/]+>""")
    )
  
    /**
     * removeDatasets is passed to the action and listed as classOf[Boolean] in the HandlerDef, but
     * it does not appear in the path pattern; only spaceId and collectionId are path segments.
     */
    def removeCollection(spaceId:UUID, collectionId:UUID, removeDatasets:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).removeCollection(spaceId, collectionId, removeDatasets), HandlerDef(this, "api.Spaces", "removeCollection", Seq(classOf[UUID], classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/spaces/$spaceId<[^/]+>/removeCollection/$collectionId<[^/]+>""")
    )
  
    /**
     * Has no parameters, so the type list is an empty Seq. It shares the path api/spaces with list
     * and is told apart from it only by POST versus GET.
     */
    def createSpace(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).createSpace(), HandlerDef(this, "api.Spaces", "createSpace", Seq(), "POST", """""", Routes.prefix + """api/spaces""")
    )
  
    def updateUsers(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).updateUsers(id), HandlerDef(this, "api.Spaces", "updateUsers", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/updateUsers""")
    )
  
    /**
     * The user string reaches the action and the type list, but the path contains only the space
     * id, so two requests for different users produce the same path.
     */
    def rejectRequest(id:UUID, user:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).rejectRequest(id, user), HandlerDef(this, "api.Spaces", "rejectRequest", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/rejectRequest""")
    )
  
    def removeUser(id:UUID, removeUser:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).removeUser(id, removeUser), HandlerDef(this, "api.Spaces", "removeUser", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/removeUser""")
    )
  
    def addCollectionToSpace(spaceId:UUID, collectionId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).addCollectionToSpace(spaceId, collectionId), HandlerDef(this, "api.Spaces", "addCollectionToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$spaceId<[^/]+>/addCollectionToSpace/$collectionId<[^/]+>""")
    )
  
    def get(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).get(id), HandlerDef(this, "api.Spaces", "get", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/spaces/$id<[^/]+>""")
    )
  
    /**
     * The path api/spaces/canEdit has no $id segment; title, date and limit are recorded only as
     * parameter types. classOf[Option[String]] erases to Option, so the two Option entries do not
     * record the String element type.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).listCanEdit(title, date, limit), HandlerDef(this, "api.Spaces", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/spaces/canEdit""")
    )
  
    def acceptRequest(id:UUID, user:String, role:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).acceptRequest(id, user, role), HandlerDef(this, "api.Spaces", "acceptRequest", Seq(classOf[UUID], classOf[String], classOf[String]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/acceptRequest""")
    )
  
    def updateSpace(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).updateSpace(id), HandlerDef(this, "api.Spaces", "updateSpace", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/update""")
    )
  
    /**
     * limit is declared as the boxed java.lang.Integer and recorded as classOf[Integer]. list and
     * listCanEdit instead use Scala Int, so the parameter classes differ between these actions.
     */
    def listDatasets(id:UUID, limit:Integer): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).listDatasets(id, limit), HandlerDef(this, "api.Spaces", "listDatasets", Seq(classOf[UUID], classOf[Integer]), "GET", """""", Routes.prefix + """api/spaces/$id<[^/]+>/datasets""")
    )
  
    /**
     * This is the only action in the class registered with PUT; every other action uses GET, POST
     * or DELETE.
     */
    def verifySpace(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).verifySpace(id), HandlerDef(this, "api.Spaces", "verifySpace", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/spaces/$id<[^/]+>/verify""")
    )
  
    /**
     * The comment field here holds a multi-line banner text instead of the empty string that the
     * other actions pass. It is kept as metadata in the HandlerDef and has no effect on matching.
     */
    def list(title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).list(title, date, limit), HandlerDef(this, "api.Spaces", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 SPACES ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/spaces""")
    )
  
    def unfollow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).unfollow(id), HandlerDef(this, "api.Spaces", "unfollow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/unfollow""")
    )
  
    def follow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).follow(id), HandlerDef(this, "api.Spaces", "follow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/follow""")
    )
  
    /**
     * Follows the same shape as listDatasets: GET on the space id with a boxed Integer limit that
     * is not part of the path.
     */
    def listCollections(id:UUID, limit:Integer): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[Spaces]).listCollections(id, limit), HandlerDef(this, "api.Spaces", "listCollections", Seq(classOf[UUID], classOf[Integer]), "GET", """""", Routes.prefix + """api/spaces/$id<[^/]+>/collections""")
    )
  
  }

}
