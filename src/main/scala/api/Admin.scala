package api

import play.api.mvc.Controller
import models.UUID

class Admin extends Controller {
  def submitAppearance() = TODO
  def sensorsConfig() = TODO
  def reindex() = TODO
  def mail() = TODO
  def updateConfiguration() = TODO
  def users() = TODO
}
