import Routes.{ prefix => routerPrefix }

package api.ref {

  /**
   * The router's prefix for the reverse routes whose files open with the package: a file that
   * opens so does not see the root package, where the router sits.
   */
  object Routes {
    def prefix = routerPrefix
  }

}
