/*
 * Dispatches each request to an API handler through a table that pairs verb-and-pattern strings
 * with functions building a reverse-route handler from the request's arguments. routes strips the
 * prefix, splits the path into segments and walks the table in order. The first entry whose verb
 * equals the request method and whose pattern binds wins. Its function reads the bound segments
 * and the query string through Args, and argument errors become a 400 through badRequest.
 */
import play.api.mvc.{ HandlerRef, RequestHeader }
import play.utils.UriEncoding
import models.UUID

/**
 * The router: each route's verb and path, its arguments read from the path and the query string
 * and handed on to the handler that the reverse route of api.ref gives. The first match serves.
 */
object Routes extends play.core.Router.Routes {

  /**
   * Stripped from the front of each request path before matching. routes reads it on every
   * request, so setPrefix affects only later requests.
   */
  private var _prefix = "/"

  def setPrefix(prefix: String) { _prefix = prefix }

  def prefix = _prefix

  def documentation = Nil

  /** One request's arguments: the named path segments, then the query string. */
  private class Args(path: Map[String, String], query: Map[String, Seq[String]]) {
    /**
     * A path segment of this name wins over a query argument of the same name. When a query
     * argument is repeated, only its first value counts.
     */
    def opt(name: String) = path.get(name).orElse(query.get(name).flatMap(_.headOption))
    /**
     * routes catches this NoSuchElementException and turns it into a 400 carrying this message.
     */
    def apply(name: String) = opt(name).getOrElse(throw new NoSuchElementException(s"Missing parameter: $name"))
    def id(name: String) = UUID(apply(name))
    /**
     * Absent gives the default. A value such as limit=abc throws NumberFormatException, an
     * IllegalArgumentException, which routes turns into a 400.
     */
    def int(name: String, default: Int) = opt(name).fold(default)(_.toInt)
    /**
     * Scala's toBoolean accepts only true or false, ignoring case, so removeDatasets=yes throws
     * IllegalArgumentException and gives a 400.
     */
    def bool(name: String, default: Boolean) = opt(name).fold(default)(_.toBoolean)
  }

  /** The named segments of the path when it fits the pattern: `:name` is one segment, `*name` the rest. */
  private def bind(pattern: List[String], path: List[String]): Option[Map[String, String]] = (pattern, path) match {
    case (Nil, Nil) => Some(Map())
    case (p :: Nil, rest) if p.startsWith("*") && rest.mkString("/").nonEmpty => Some(Map(p.tail -> rest.mkString("/")))
    // A colon segment binds one non-empty segment, decoded as UTF-8, so "a%20b" binds "a b". The
    // binding is added only when the rest of the pattern matches too.
    case (p :: ps, s :: ss) if p.startsWith(":") && s.nonEmpty => bind(ps, ss).map(_ + (p.tail -> UriEncoding.decodePathSegment(s, "utf-8")))
    case (p :: ps, s :: ss) if p == s => bind(ps, ss)
    // Anything else is no match, such as one list ending before the other, an empty segment for a
    // colon name, or a differing literal.
    case _ => None
  }

  /**
   * One reverse-route object per controller, built once with Routes. The import of api.ref is
   * confined to this block.
   */
  private val (admin, comments, folders, institutions, logos, metadata, spaces, thumbnails, vocabularyTerms) = {
    import api.ref._
    (new ReverseAdmin, new ReverseComments, new ReverseFolders, new ReverseInstitutions, new ReverseLogos,
      new ReverseMetadata, new ReverseSpaces, new ReverseThumbnails, new ReverseVocabularyTerms)
  }

  /** Each route's verb and path pattern, and its reverse route. */
  private val table: Seq[(String, Args => HandlerRef[_])] = Seq(
    ("POST api/changeAppearance", a => admin.submitAppearance()),
    ("POST api/sensors/config", a => admin.sensorsConfig()),
    ("POST api/reindex", a => admin.reindex()),
    ("POST api/admin/mail", a => admin.mail()),
    ("POST api/admin/configuration", a => admin.updateConfiguration()),
    ("POST api/admin/users", a => admin.users()),

    ("POST api/comment/:id", a => comments.comment(a.id("id"))),
    ("POST api/comment/:id/editComment", a => comments.editComment(a.id("id"))),
    ("DELETE api/comment/:id/removeComment", a => comments.removeComment(a.id("id"))),

    ("POST api/datasets/:parentDatasetId/newFolder", a => folders.createFolder(a.id("parentDatasetId"))),
    ("GET api/datasets/:datasetId/folders", a => folders.getAllFoldersByDatasetId(a.id("datasetId"))),
    ("PUT api/datasets/:parentDatasetId/updateName/:folderId", a => folders.updateFolderName(a.id("parentDatasetId"), a.id("folderId"))),
    ("DELETE api/datasets/:parentDatasetId/deleteFolder/:folderId", a => folders.deleteFolder(a.id("parentDatasetId"), a.id("folderId"))),
    ("POST api/datasets/:datasetId/moveFile/:toFolder/:fileId", a => folders.moveFileBetweenFolders(a.id("datasetId"), a.id("toFolder"), a.id("fileId"))),
    ("POST api/datasets/:datasetId/moveToDataset/:fromFolder/:fileId", a => folders.moveFileToDataset(a.id("datasetId"), a.id("fromFolder"), a.id("fileId"))),

    ("POST api/institutions/addinstitution", a => institutions.addinstitution(a("institution"))),

    ("GET api/logos", a => logos.list(a.opt("path"), a.opt("name"))),
    ("POST api/logos", a => logos.upload()),
    ("GET api/logos/:id/blob", a => logos.downloadId(a.id("id"), a.opt("default"))),
    ("GET api/logos/:path/:name/blob", a => logos.downloadPath(a("path"), a("name"), a.opt("default"))),
    ("GET api/logos/:id", a => logos.getId(a.id("id"))),
    ("PUT api/logos/:id", a => logos.putId(a.id("id"))),
    ("DELETE api/logos/:id", a => logos.deleteId(a.id("id"))),
    ("GET api/logos/:path/:name", a => logos.getPath(a("path"), a("name"))),
    ("PUT api/logos/:path/:name", a => logos.putPath(a("path"), a("name"))),
    ("DELETE api/logos/:path/:name", a => logos.deletePath(a("path"), a("name"))),

    ("GET api/metadata/definitions", a => metadata.getDefinitions()),
    ("POST api/metadata/definitions", a => metadata.addDefinition()),
    ("GET api/metadata/definitions/:id", a => metadata.getDefinition(a.id("id"))),
    ("PUT api/metadata/definitions/:id", a => metadata.editDefinition(a.id("id"), a.opt("spaceId"))),
    ("DELETE admin/metadata/definitions/:id", a => metadata.deleteDefinition(a.id("id"))),
    ("GET api/metadata/distinctdefinitions", a => metadata.getDefinitionsDistinctName()),
    ("POST api/spaces/:id/metadata", a => metadata.addDefinitionToSpace(a.id("id"))),
    ("POST api/metadata.jsonld", a => metadata.addUserMetadata()),
    ("DELETE api/metadata.jsonld/:id", a => metadata.removeMetadata(a.id("id"))),
    ("GET api/metadata/autocompletenames", a => metadata.getAutocompleteName(a("filter"))),
    ("GET api/metadata/url/*in_url", a => metadata.getUrl(a("in_url"))),

    ("GET api/spaces", a => spaces.list(a.opt("title"), a.opt("date"), a.int("limit", 20))),
    ("POST api/spaces", a => spaces.createSpace()),
    ("GET api/spaces/canEdit", a => spaces.listCanEdit(a.opt("title"), a.opt("date"), a.int("limit", 20))),
    ("GET api/spaces/:id", a => spaces.get(a.id("id"))),
    ("DELETE api/spaces/:id", a => spaces.removeSpace(a.id("id"))),
    ("POST api/spaces/:id/update", a => spaces.updateSpace(a.id("id"))),
    ("PUT api/spaces/:id/verify", a => spaces.verifySpace(a.id("id"))),
    ("POST api/spaces/:spaceId/addDatasetToSpace/:datasetId", a => spaces.addDatasetToSpace(a.id("spaceId"), a.id("datasetId"))),
    ("POST api/spaces/:spaceId/addCollectionToSpace/:collectionId", a => spaces.addCollectionToSpace(a.id("spaceId"), a.id("collectionId"))),
    ("POST api/spaces/:spaceId/removeDataset/:datasetId", a => spaces.removeDataset(a.id("spaceId"), a.id("datasetId"))),
    ("POST api/spaces/:spaceId/removeCollection/:collectionId", a => spaces.removeCollection(a.id("spaceId"), a.id("collectionId"), a.bool("removeDatasets", false))),
    ("GET api/spaces/:id/datasets", a => spaces.listDatasets(a.id("id"), a.int("limit", 20))),
    ("GET api/spaces/:id/collections", a => spaces.listCollections(a.id("id"), a.int("limit", 20))),
    ("POST api/spaces/:id/updateUsers", a => spaces.updateUsers(a.id("id"))),
    ("POST api/spaces/:id/removeUser", a => spaces.removeUser(a.id("id"), a("removeUser"))),
    ("POST api/spaces/:id/acceptRequest", a => spaces.acceptRequest(a.id("id"), a("user"), a("role"))),
    ("POST api/spaces/:id/rejectRequest", a => spaces.rejectRequest(a.id("id"), a("user"))),
    ("POST api/spaces/:id/follow", a => spaces.follow(a.id("id"))),
    ("POST api/spaces/:id/unfollow", a => spaces.unfollow(a.id("id"))),

    ("POST api/fileThumbnail", a => thumbnails.uploadThumbnail()),
    ("GET api/thumbnails", a => thumbnails.list()),
    ("DELETE api/thumbnails/:id", a => thumbnails.removeThumbnail(a.id("id"))),

    ("GET api/vocabterms/list", a => vocabularyTerms.list()),
    ("GET api/vocabterms/:id", a => vocabularyTerms.get(a.id("id"))))

  /**
   * Function.unlift turns the Option-returning function into a partial function, so a request that
   * no entry matches lies outside its domain.
   */
  def routes = Function.unlift { request: RequestHeader =>
    // With prefix "/", the path "/api/spaces/" becomes List("api", "spaces", ""). The kept
    // trailing empty segment means it does not match api/spaces.
    val path = request.path.stripPrefix(prefix).split("/", -1).toList
    // The view stops at the first match, so order settles overlaps. GET api/spaces/canEdit comes
    // before GET api/spaces/:id, and GET api/logos/x/blob is taken by the :id/blob entry before
    // :path/:name.
    table.view.flatMap { case (route, handler) =>
      val Array(verb, pattern) = route.split(" ")
      if (verb == request.method) bind(pattern.split("/").toList, path).map(handler -> _) else None
    }.headOption.map { case (handler, segments) =>
      // Args reads and converts arguments while the handler is being built, so the try covers
      // missing, non-numeric and non-boolean arguments.
      try handler(new Args(segments, request.queryString)).handler
      catch { case e @ (_: IllegalArgumentException | _: NoSuchElementException) => badRequest(e.getMessage) }
    }
  }

}
