/*
 * Tests the ring API and the downloader against a real local content server that serves files
 * written in setUp. The api property looks up RingDataSource in the global Koin context on every
 * use. tearDown stops the server and Koin so that each test starts fresh.
 */
package com.renralor.bubbleringtonesetting.data.source

import android.os.Looper
import di.AppQualifiers
import com.renralor.bubbleringtonesetting.module.play.RingDownloader
import com.renralor.bubbleringtonesetting.stubserver.ContentServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A folder of three rings through the content-server stand-in: pages of rings, and a download. */
@RunWith(RobolectricTestRunner::class)
class RingDataSourceTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var folder: File
    private lateinit var server: ContentServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = GlobalContext.get().get<RingDataSource>().api

    @Before
    fun setUp() {
        folder = tmp.newFolder("content")
        // The files get sizes of 1000, 2000 and 3000 bytes with different byte patterns, so a byte
        // comparison can tell them apart.
        listOf("Alpha.mp3", "Beta.wav", "Gamma.ogg").forEachIndexed { i, name ->
            File(folder, name).writeBytes(ByteArray(1000 * (i + 1)) { (it * (i + 3)).toByte() })
        }
        server = ContentServer(folder).start()
        ContentServerSettings.setBaseUrl(app, server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun ringListComesInPagesOfTheSizeAsked() = runBlocking {
        // Pages are 1-based: with three rings and a page size of 2, page 1 holds two rings and
        // page 2 holds the third.
        val first = api.getRingList(1, 2).data
        assertEquals(3, first.total)
        assertEquals(listOf("Alpha", "Beta"), first.data!!.map { it.title })
        assertEquals(listOf("Gamma"), api.getRingList(2, 2).data.data!!.map { it.title })
        // Ids must not depend on page size: the first two rings of a size-3 page must match those
        // of the size-2 page.
        assertEquals(first.data!!.map { it.id }, api.getRingList(1, 3).data.data!!.take(2).map { it.id })
    }

    @Test
    fun downloadedRingLandsInTheDownloadFolderUnderItsTitle() {
        val ring = runBlocking { api.getRingList(1, 20).data.data!!.first { it.title == "Beta" } }
        var downloaded: File? = null
        // The download runs on the Main dispatcher, which here is Robolectric's paused main
        // looper, so the loop below must idle it for the coroutine to progress.
        CoroutineScope(Dispatchers.Main).launch { RingDownloader.download(ring, { downloaded = it }, app) }
        // The wait gives up after 10 seconds; a still-null result then fails the first assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (downloaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val dir = GlobalContext.get().get<File>(AppQualifiers.downloadDir)
        // The expected name is the title plus the source file's extension, here Beta.wav.
        assertEquals(File(dir, "Beta.wav").canonicalPath, downloaded?.canonicalPath)
        assertArrayEquals(File(folder, "Beta.wav").readBytes(), downloaded!!.readBytes())
    }
}
