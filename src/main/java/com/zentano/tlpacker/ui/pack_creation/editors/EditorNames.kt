package com.zentano.tlpacker.ui.pack_creation.editors

import java.io.File
import unnamed.TextureItem

// The editors' parameter names for two constructors (imported by the editor that uses them).

/** The new-document contract, with the GUI editor's name for the MIME type. */
fun OctetStreamContract(type: String) = unnamed.OctetStreamContract(mimeType = type)

/** A texture entry, under the texture editor's names for the fields. */
fun TextureItem(file: File, entryName: String, isAnimated: Boolean, horizontalFrames: Int, millisecondsPerFrame: Int, isLooping: Boolean) =
    TextureItem(file, entryName, isAnimated, horizontalFrames, millisecondsPerFrame, applyOriginalSize = isLooping)
