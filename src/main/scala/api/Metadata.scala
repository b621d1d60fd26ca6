package api

import play.api.mvc.Controller
import models.UUID

class Metadata extends Controller {
  def getDefinitions() = TODO
  def getDefinition(id: UUID) = TODO
  def getDefinitionsDistinctName() = TODO
  def addDefinition() = TODO
  def addDefinitionToSpace(id: UUID) = TODO
  def editDefinition(id: UUID, spaceId: Option[String]) = TODO
  def deleteDefinition(id: UUID) = TODO
  def addUserMetadata() = TODO
  def removeMetadata(id: UUID) = TODO
  def getAutocompleteName(filter: String) = TODO
  def getUrl(in_url: String) = TODO
}
