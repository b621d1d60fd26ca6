/*
 * Builds handler references for the folder actions of the api.Folders controller, one method per
 * route, each pairing the action call with its route metadata. Every method fetches the controller
 * instance from the running application's global settings, or from play.api.DefaultGlobal when no
 * application is running. It then calls the matching action with the given ids and wraps the
 * result in a HandlerRef together with a HandlerDef. The HandlerDef records the controller and
 * method names, the parameter classes in call order, the HTTP verb, an empty comment and the
 * prefixed path pattern.
 */
import Routes.{prefix => _prefix}

package api.ref {


  class ReverseFolders {

    /**
     * Each path parameter is written as $name<[^/]+>, so it matches exactly one non-empty segment
     * without slashes. With prefix "/", a call reaches
     * /api/datasets/{parentDatasetId}/deleteFolder/{folderId}.
     */
    def deleteFolder(parentDatasetId:models.UUID, folderId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "deleteFolder", Seq(classOf[models.UUID], classOf[models.UUID]), "DELETE", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>""")
    )
  
    /**
     * This is the only read route here, using GET, and it takes a single dataset id.
     */
    def getAllFoldersByDatasetId(datasetId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId), HandlerDef(this, "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/datasets/$datasetId<[^/]+>/folders""")
    )
  
    def updateFolderName(parentDatasetId:models.UUID, folderId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "updateFolderName", Seq(classOf[models.UUID], classOf[models.UUID]), "PUT", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>""")
    )
  
    def createFolder(parentDatasetId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId), HandlerDef(this, "api.Folders", "createFolder", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder""")
    )
  
    /**
     * The path carries the folder the file leaves, fromFolder, before the file id.
     */
    def moveFileToDataset(datasetId:models.UUID, fromFolder:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId), HandlerDef(this, "api.Folders", "moveFileToDataset", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>""")
    )
  
    /**
     * Here the middle id is the destination folder, toFolder, which is the reverse of
     * moveFileToDataset, where it names the source folder.
     */
    def moveFileBetweenFolders(datasetId:models.UUID, toFolder:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId), HandlerDef(this, "api.Folders", "moveFileBetweenFolders", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>""")
    )
  
  }

}
