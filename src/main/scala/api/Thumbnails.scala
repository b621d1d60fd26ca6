package api

import play.api.mvc.Controller
import models.UUID

class Thumbnails extends Controller {
  def uploadThumbnail() = TODO
  def list() = TODO
  def removeThumbnail(id: UUID) = TODO
}
