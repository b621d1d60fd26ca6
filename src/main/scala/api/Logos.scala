package api

import play.api.mvc.Controller
import models.UUID

class Logos extends Controller {
  def list(path: Option[String], name: Option[String]) = TODO
  def upload() = TODO
  def getId(id: UUID) = TODO
  def getPath(path: String, name: String) = TODO
  def putId(id: UUID) = TODO
  def putPath(path: String, name: String) = TODO
  def deleteId(id: UUID) = TODO
  def deletePath(path: String, name: String) = TODO
  def downloadId(id: UUID, default: Option[String]) = TODO
  def downloadPath(path: String, name: String, default: Option[String]) = TODO
}
