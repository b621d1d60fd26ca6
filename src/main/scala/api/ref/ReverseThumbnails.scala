/*
 * Builds handler references for the thumbnail API actions, each pairing a controller call with its
 * route metadata, HTTP verb and prefixed path.
 */
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef

import Routes.{ prefix => _prefix }

import api.Thumbnails

package api.ref {

  class ReverseThumbnails {

    /**
     * The id is read from one slash-free path segment, while list uses the same path without it.
     */
    def removeThumbnail(id:models.UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Thumbnails]).removeThumbnail(id),
      HandlerDef(this, "api.Thumbnails", "removeThumbnail", Seq(classOf[models.UUID]), "DELETE", "", _prefix + "api/thumbnails/$id<[^/]+>")
    )

    def list(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Thumbnails]).list(),
      HandlerDef(this, "api.Thumbnails", "list", Seq(), "GET", "", _prefix + "api/thumbnails")
    )

    /**
     * Upload posts to api/fileThumbnail rather than under api/thumbnails, and its HandlerDef
     * carries the section banner as the route comment.
     */
    def uploadThumbnail(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Thumbnails]).uploadThumbnail(),
      HandlerDef(this, "api.Thumbnails", "uploadThumbnail", Seq(), "POST",
        " ----------------------------------------------------------------------\n THUMBNAILS ENDPOINT\n ----------------------------------------------------------------------",
        _prefix + "api/fileThumbnail")
    )

  }

}
