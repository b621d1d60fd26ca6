package api

import play.api.mvc.Controller
import models.UUID

class Comments extends Controller {
  def comment(id: UUID) = TODO
  def editComment(id: UUID) = TODO
  def removeComment(id: UUID) = TODO
}
