/*
 * STAND-IN for the app's content server (which cannot be had): an HTTP server on 127.0.0.1 that
 * answers RingApi's calls from a folder, computed on each request. Audio files are rings, videos
 * are videos, images are wallpapers (an image named like an audio/video file is also its cover);
 * titles are file names, ids the CRC32 of the relative path, categories the immediate sub-folders
 * (`type=<name>`), pages from 1 of the size asked. GET /files/<path> serves the files.
 */
package com.renralor.bubbleringtonesetting.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.zip.CRC32

class ContentServer(folder: File, port: Int = 0) {
    val root: File = folder.canonicalFile
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private enum class Kind(vararg val ext: String) {
        AUDIO("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr"),
        VIDEO("mp4", "webm", "3gp", "mkv", "mov"),
        IMAGE("jpg", "jpeg", "png", "webp", "gif", "bmp")
    }

    init {
        server.createContext("/api/rings") { list(it, Kind.AUDIO) }
        server.createContext("/api/videos") { list(it, Kind.VIDEO) }
        server.createContext("/api/wallpapers") { list(it, Kind.IMAGE) }
        server.createContext("/api/categories") { ex ->
            respond(ex) {
                val dirs = root.listFiles().orEmpty()
                    .filter { d -> d.isDirectory && !d.name.startsWith(".") && Kind.values().any { files(it, d).isNotEmpty() } }
                    .sortedBy { it.name }
                json(ex, "[" + dirs.joinToString(",") { jsonObject("id" to it.name, "name" to it.name) } + "]")
            }
        }
        server.createContext("/files/") { ex -> respond(ex) { sendFile(ex) } }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "content-server").apply { isDaemon = true } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun kindOf(f: File) = Kind.values().firstOrNull { f.extension.lowercase() in it.ext }

    private fun files(kind: Kind, dir: File): List<File> = dir.walkTopDown()
        .onEnter { it == dir || !it.name.startsWith(".") }
        .filter { it.isFile && !it.name.startsWith(".") && kindOf(it) == kind }
        .sortedBy { relativePath(it) }.toList()

    private fun relativePath(f: File) = f.relativeTo(root).invariantSeparatorsPath

    private fun list(ex: HttpExchange, kind: Kind) = respond(ex) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = query["size"]?.toIntOrNull()?.coerceIn(1, 1000) ?: 20
        val dir = query["type"]?.let { File(root, it).canonicalFile }
        val all = when {
            dir == null -> files(kind, root)
            dir.isDirectory && dir.parentFile == root -> files(kind, dir)
            else -> emptyList()
        }
        val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: baseUrl.removePrefix("http://").trimEnd('/')) + "/"
        val items = all.drop((page - 1) * size).take(size).map { f ->
            val cover = f.parentFile.listFiles().orEmpty()
                .firstOrNull { it.nameWithoutExtension == f.nameWithoutExtension && kindOf(it) == Kind.IMAGE && kind != Kind.IMAGE }
            jsonObject(
                "id" to CRC32().apply { update(relativePath(f).toByteArray()) }.value.toString(),
                "title" to f.nameWithoutExtension,
                (if (kind == Kind.AUDIO) "audiourl" else "url") to url(base, f),
                "imgurl" to cover?.let { url(base, it) }
            )
        }
        json(ex, "{\"page\":$page,\"size\":$size,\"total\":${all.size},\"data\":[${items.joinToString(",")}]}")
    }

    private fun url(base: String, f: File) = base + "files/" +
        relativePath(f).split('/').joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20").replace("*", "%2A") }

    private fun sendFile(ex: HttpExchange) {
        val f = File(root, ex.requestURI.path.removePrefix("/files/")).canonicalFile
        if (!f.path.startsWith(root.path + File.separator) || !f.isFile) {
            ex.sendResponseHeaders(404, -1)
            return
        }
        ex.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream")
        ex.sendResponseHeaders(200, f.length().takeIf { it > 0 } ?: -1)
        ex.responseBody.use { out -> f.inputStream().use { it.copyTo(out) } }
    }

    private fun jsonObject(vararg fields: Pair<String, String?>) =
        fields.joinToString(",", "{", "}") { (k, v) -> quote(k) + ":" + (v?.let(::quote) ?: "null") }

    private fun quote(s: String) = "\"" + s.flatMap { c ->
        when {
            c == '"' || c == '\\' -> listOf('\\', c)
            c < ' ' -> String.format("\\u%04x", c.code).toList()
            else -> listOf(c)
        }
    }.joinToString("") + "\""

    private fun json(ex: HttpExchange, data: String) {
        val bytes = "{\"code\":0,\"msg\":\"ok\",\"data\":$data}".toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun respond(ex: HttpExchange, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            runCatching { ex.sendResponseHeaders(500, -1) }
        } finally {
            ex.close()
        }
    }

    companion object {
        /** `ContentServer <folder> [port=8080] [--samples]`: serves folder until killed; --samples first writes sample files into it. */
        @JvmStatic
        fun main(args: Array<String>) {
            val (folder, port) = args.filter { !it.startsWith("--") }.let { File(it[0]) to (it.getOrNull(1)?.toInt() ?: 8080) }
            if ("--samples" in args) writeSamples(folder)
            val server = ContentServer(folder, port).start()
            println("Content server stand-in serving ${server.root} at ${server.baseUrl} (app setting: -Dcontent.base.url=${server.baseUrl})")
            Thread.currentThread().join()
        }

        /** Three generated WAV rings (two in the category 纯音乐) and two PNG wallpapers (category 壁纸); existing files are kept. */
        @JvmStatic
        fun writeSamples(folder: File) {
            mapOf("清晨铃声.wav" to 523.0, "纯音乐/雨滴.wav" to 880.0, "纯音乐/风铃.wav" to 1047.0).forEach { (name, hz) ->
                val rate = 22050
                val sampleCount = rate
                val buf = java.nio.ByteBuffer.allocate(44 + sampleCount * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                buf.put("RIFF".toByteArray()).putInt(36 + sampleCount * 2).put("WAVEfmt ".toByteArray()).putInt(16)
                    .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
                    .put("data".toByteArray()).putInt(sampleCount * 2)
                for (i in 0 until sampleCount) buf.putShort((Math.sin(2 * Math.PI * hz * i / rate) * 8000 * (sampleCount - i) / sampleCount).toInt().toShort())
                File(folder, name).takeIf { !it.exists() }?.apply { parentFile.mkdirs() }?.writeBytes(buf.array())
            }
            mapOf("壁纸/蓝天.png" to 0x1e88e5, "壁纸/晚霞.png" to 0xff7043).forEach { (name, rgb) ->
                val f = File(folder, name).takeIf { !it.exists() } ?: return@forEach
                f.parentFile.mkdirs()
                val img = java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB)
                for (y in 0 until 640) for (x in 0 until 360) img.setRGB(x, y, rgb + (y / 40) * 0x000101)
                javax.imageio.ImageIO.write(img, "png", f)
            }
        }
    }
}
