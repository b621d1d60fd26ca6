package api

import play.api.libs.json.{ JsObject, Json }
import play.api.mvc.Controller
import models.UUID
import services.Store

/**
 * The folders of a dataset. A file of a dataset sits in the dataset's own files or in those of
 * one of its folders.
 */
class Folders extends Controller {

  private def dataset(id: UUID) = stored("datasets", id.stringify)

  private def foldersOf(datasetId: String) = Store.all("folders").filter(f => (f \ "datasetId").as[String] == datasetId)

  /** The dataset's folder; 404 when either is not stored or the folder is another dataset's. */
  private def folder(datasetId: UUID, folderId: UUID) = {
    dataset(datasetId)
    Some(stored("folders", folderId.stringify)).filter(f => (f \ "datasetId").as[String] == datasetId.stringify)
      .getOrElse(notFound(s"folder $folderId of dataset $datasetId"))
  }

  /** Takes the file out of one holder, a dataset or a folder, and puts it in another. */
  private def move(file: String, from: (String, JsObject), to: (String, JsObject)) = {
    Store.save(from._1, from._2 ++ Json.obj("files" -> ids(from._2, "files").filterNot(_ == file)))
    Store.save(to._1, to._2 ++ Json.obj("files" -> (ids(to._2, "files") :+ file).distinct))
    Ok(success)
  }

  def createFolder(parentDatasetId: UUID) = ApiAction(parse.json) { request =>
    val datasetId = (dataset(parentDatasetId) \ "id").as[String]
    val parentId = (request.body \ "parentId").asOpt[String].getOrElse(datasetId)
    if (parentId != datasetId && !foldersOf(datasetId).exists(f => (f \ "id").as[String] == parentId))
      badRequest(s"parentId is neither the dataset nor one of its folders: $parentId")
    Ok(Store.save("folders", Json.obj("name" -> required(request.body, "name"), "datasetId" -> datasetId, "parentId" -> parentId, "files" -> Json.arr())))
  }

  def getAllFoldersByDatasetId(datasetId: UUID) = ApiAction {
    dataset(datasetId)
    Ok(Json.toJson(foldersOf(datasetId.stringify)))
  }

  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = ApiAction(parse.json) { request =>
    Store.save("folders", folder(parentDatasetId, folderId) ++ Json.obj("name" -> required(request.body, "name")))
    Ok(success)
  }

  /** Removes the folder, the folders under it and so the files they hold. */
  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = ApiAction {
    folder(parentDatasetId, folderId)
    val folders = foldersOf(parentDatasetId.stringify)
    def under(id: String): Seq[String] = id +: folders.filter(f => (f \ "parentId").as[String] == id).flatMap(f => under((f \ "id").as[String]))
    under(folderId.stringify).foreach(Store.remove("folders", _))
    Ok(success)
  }

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = ApiAction {
    val to = folder(datasetId, toFolder)
    val holders = ("datasets" -> dataset(datasetId)) +: foldersOf(datasetId.stringify).map("folders" -> _)
    move(fileId.stringify, holders.find(h => ids(h._2, "files").contains(fileId.stringify)).getOrElse(badRequest(s"file $fileId is not in dataset $datasetId")), "folders" -> to)
  }

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = ApiAction {
    val from = folder(datasetId, fromFolder)
    if (!ids(from, "files").contains(fileId.stringify)) badRequest(s"file $fileId is not in folder $fromFolder")
    move(fileId.stringify, "folders" -> from, "datasets" -> dataset(datasetId))
  }

}
