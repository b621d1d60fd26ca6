package api

import com.icegreen.greenmail.util.ServerSetupTest
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import play.api.http.Writeable
import play.api.libs.json.{ JsNull, JsValue }
import play.api.test.{ FakeApplication, FakeRequest }
import play.api.test.Helpers._

/** Runs a test in an application whose store is a fresh temporary folder, and sends it requests. */
object WithStore {

  /** Mail goes to GreenMail's test port. */
  def apply[T](block: => T): T = running(FakeApplication(additionalConfiguration =
    Map("store.path" -> Files.createTempDirectory("store").toString, "smtp.port" -> ServerSetupTest.SMTP.getPort)))(block)

  /** The answer of the route that serves the request, once it is done. */
  def send[T](request: FakeRequest[T])(implicit writeable: Writeable[T]) = {
    val answer = route(request).get
    await(answer)
    answer
  }

  def call(method: String, path: String, body: JsValue = JsNull) =
    if (body == JsNull) send(FakeRequest(method, path)) else send(FakeRequest(method, path).withJsonBody(body))

  /** Posts a multipart form of text fields and, when given, one PNG file part. */
  def upload(path: String, fields: Map[String, String], file: Option[Array[Byte]]) = {
    val form = new ByteArrayOutputStream
    def write(text: String) = form.write(text.getBytes("UTF-8"))
    fields.foreach { case (name, value) => write(s"""--boundary\r\nContent-Disposition: form-data; name="$name"\r\n\r\n$value\r\n""") }
    file.foreach { bytes =>
      write(s"""--boundary\r\nContent-Disposition: form-data; name="file"; filename="image.png"\r\nContent-Type: image/png\r\n\r\n""")
      form.write(bytes)
      write("\r\n")
    }
    write("--boundary--\r\n")
    send(FakeRequest(POST, path).withBody(form.toByteArray))(Writeable(identity, Some("multipart/form-data; boundary=boundary")))
  }

}
