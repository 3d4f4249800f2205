/*
 * Gathers unrelated helpers behind one class. An instance parses serialized HMAC keys, releases
 * resources and supplies fresh containers, while the companion holds attribute-id arrays, shared
 * instances and stateless static helpers: XML parser tag checks, precondition checks, array
 * conversions and comparisons, file deletion, RSA block decryption, native-architecture detection
 * from ELF headers, permission and app-op checks, a lock-free segment walk and synchronous
 * coroutine completion. Most helpers stand alone and read only their arguments and the companion's
 * vals. The few call chains run from detectNativeArch to logArchDetails, from deletePath to
 * deleteFile and deleteDirectory, from decryptWithAppPublicKey to decryptWithPublicKey, and from
 * findSegment to CLOSED_STATE_TOKEN.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.Spannable
import android.text.TextUtils
import android.util.Base64
import android.view.ContextThemeWrapper
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random

/**
 * The class declares no fields, so every instance behaves the same; each of the four interface
 * roles is served by one method below, and all other behaviour lives in the companion.
 */
class CommonUtils : KeyParserFactory, DescriptorHandler, ObjectSupplier, KeyDeserializer {
    /**
     * Turns a serialized HMAC key record into a key object. The type URL must match exactly, and
     * the payload is parsed and must carry version 0. The key size, tag size, hash type and
     * output-prefix variant then go into a parameters builder, and the key bytes and id
     * requirement are attached. A wrong type URL throws IllegalArgumentException from outside the
     * try block, so it is not converted. A nonzero version throws GeneralSecurityException
     * directly, because the catch clauses only cover ProtoParseException and
     * IllegalArgumentException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: BaseDescriptorKey): ParsedKey {
        // A serialization of any other class fails here with ClassCastException, before the type
        // URL is even looked at.
        val protoSerialization = serialization as KeyTemplateProto
        if (protoSerialization.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        try {
            // The payload is parsed with an empty extension set; bytes that do not parse surface
            // as ProtoParseException and are rethrown below with the generic message.
            val keyProto = HmacKeyProtoMessage.parseFrom(protoSerialization.value, ProtoExtensionSet.EMPTY)
            if (keyProto.keyVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = HmacKeyBuilder()
            // The key size comes from the actual length of the stored key value, so a 32-byte
            // value yields a key size of 32 whatever else the record declares.
            parametersBuilder.setKeySize(keyProto.keyValue().size())
            parametersBuilder.setTagSize(keyProto.params().tagSize())
            // If a converter or the later build() call rejects a value by throwing
            // IllegalArgumentException, the caller only sees the generic "Parsing HmacKey failed"
            // error.
            parametersBuilder.hashType = HmacSerializationRegistry.HASH_TYPE_CONVERTER.fromProto(keyProto.params().hashType()) as HashTypeEnum
            parametersBuilder.variant = HmacSerializationRegistry.OUTPUT_PREFIX_CONVERTER.fromProto(protoSerialization.outputPrefixType) as HmacHashType
            val parameters = parametersBuilder.build()
            val keyBuilder = KeyDataBuilder()
            keyBuilder.parameters = parameters
            keyBuilder.keyBytes = KeyBytes.copyOf(keyProto.keyValue().toByteArray())
            // The id requirement is taken from the outer serialization, not from the parsed
            // payload, so the same payload can produce keys with different ids.
            keyBuilder.idRequirement = protoSerialization.idRequirement
            return keyBuilder.build()
        } catch (e: ProtoParseException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    /**
     * Any argument that is not a ReleasableResource fails with ClassCastException rather than
     * being ignored.
     */
    override fun invoke(o: Any) {
        (o as ReleasableResource).release()
    }

    /**
     * Each call builds a new ValueContainer, so no two callers share the supplied object.
     */
    override fun get(): Any = ValueContainer<Any>()

    fun throwUnsupported(input: DescriptorInput): Any {
        throw NullPointerException()
    }

    /**
     * Everything here is created once when the class loads; none of the vals is reassigned, and
     * the helpers keep no state of their own between calls.
     */
    companion object {
        /**
         * Sentinel compared by identity in findSegment: when a node's next link holds this object,
         * the walk stops and returns it instead of a segment.
         */
        @JvmField
        val CLOSED_STATE_TOKEN = StateSymbol("CLOSED", 1)
        /**
         * Each of these int arrays lists attribute resource ids from the framework, a library and
         * the app. When an array is passed to obtainStyledAttributes, the position of an id in it
         * is the index used to read that attribute back from the TypedArray, so reordering or
         * inserting entries shifts every later index.
         */
        @JvmField
        val APP_BAR_LAYOUT_ATTRS = intArrayOf(android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.just.agentweb.R.attr.elevation, com.just.agentweb.R.attr.expanded, com.just.agentweb.R.attr.liftOnScroll, movie.free.hd.asia.R.attr.ub, movie.free.hd.asia.R.attr.a7_)
        @JvmField
        val APP_BAR_LAYOUT_CHILD_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.u6, com.just.agentweb.R.attr.layout_scrollFlags, com.just.agentweb.R.attr.layout_scrollInterpolator)
        @JvmField
        val BADGE_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.bn, movie.free.hd.asia.R.attr.by, movie.free.hd.asia.R.attr.bz, movie.free.hd.asia.R.attr.c1, movie.free.hd.asia.R.attr.c2, movie.free.hd.asia.R.attr.c3, movie.free.hd.asia.R.attr.pl, movie.free.hd.asia.R.attr.pm, movie.free.hd.asia.R.attr.wt, movie.free.hd.asia.R.attr.a04, movie.free.hd.asia.R.attr.ada, movie.free.hd.asia.R.attr.adb)
        @JvmField
        val PROGRESS_INDICATOR_ATTRS = intArrayOf(android.R.attr.indeterminate, movie.free.hd.asia.R.attr.pa, movie.free.hd.asia.R.attr.qa, movie.free.hd.asia.R.attr.x5, movie.free.hd.asia.R.attr.a4w, movie.free.hd.asia.R.attr.a4y, movie.free.hd.asia.R.attr.abk, movie.free.hd.asia.R.attr.abn, movie.free.hd.asia.R.attr.abp)
        @JvmField
        val BOTTOM_APP_BAR_ATTRS = intArrayOf(com.just.agentweb.R.attr.backgroundTint, com.just.agentweb.R.attr.elevation, com.just.agentweb.R.attr.fabAlignmentMode, movie.free.hd.asia.R.attr.n4, com.just.agentweb.R.attr.fabCradleMargin, com.just.agentweb.R.attr.fabCradleRoundedCornerRadius, com.just.agentweb.R.attr.fabCradleVerticalOffset, com.just.agentweb.R.attr.hideOnScroll, movie.free.hd.asia.R.attr.zw, movie.free.hd.asia.R.attr.a0f, movie.free.hd.asia.R.attr.a0h, movie.free.hd.asia.R.attr.a0i)
        @JvmField
        val BOTTOM_NAVIGATION_ATTRS = intArrayOf(android.R.attr.minHeight, com.just.agentweb.R.attr.itemHorizontalTranslationEnabled)
        /**
         * The four ids that make up INSETS_ATTRS sit here consecutively at indexes 13 to 16, so
         * code reading them from this array must use those positions, not 0 to 3.
         */
        @JvmField
        val BOTTOM_SHEET_ATTRS = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.just.agentweb.R.attr.backgroundTint, movie.free.hd.asia.R.attr.d7, movie.free.hd.asia.R.attr.d8, com.just.agentweb.R.attr.behavior_fitToContents, movie.free.hd.asia.R.attr.d_, com.just.agentweb.R.attr.behavior_hideable, com.just.agentweb.R.attr.behavior_peekHeight, movie.free.hd.asia.R.attr.dd, com.just.agentweb.R.attr.behavior_skipCollapsed, movie.free.hd.asia.R.attr.oo, movie.free.hd.asia.R.attr.a0f, movie.free.hd.asia.R.attr.a0h, movie.free.hd.asia.R.attr.a0i, movie.free.hd.asia.R.attr.a0l, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48)
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, com.just.agentweb.R.attr.cardBackgroundColor, com.just.agentweb.R.attr.cardCornerRadius, com.just.agentweb.R.attr.cardElevation, com.just.agentweb.R.attr.cardMaxElevation, com.just.agentweb.R.attr.cardPreventCornerOverlap, com.just.agentweb.R.attr.cardUseCompatPadding, com.just.agentweb.R.attr.contentPadding, com.just.agentweb.R.attr.contentPaddingBottom, com.just.agentweb.R.attr.contentPaddingLeft, com.just.agentweb.R.attr.contentPaddingRight, com.just.agentweb.R.attr.contentPaddingTop)
        @JvmField
        val CHIP_ATTRS = intArrayOf(android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.just.agentweb.R.attr.checkedIcon, com.just.agentweb.R.attr.checkedIconEnabled, movie.free.hd.asia.R.attr.f8, com.just.agentweb.R.attr.checkedIconVisible, com.just.agentweb.R.attr.chipBackgroundColor, com.just.agentweb.R.attr.chipCornerRadius, com.just.agentweb.R.attr.chipEndPadding, com.just.agentweb.R.attr.chipIcon, com.just.agentweb.R.attr.chipIconEnabled, com.just.agentweb.R.attr.chipIconSize, com.just.agentweb.R.attr.chipIconTint, com.just.agentweb.R.attr.chipIconVisible, com.just.agentweb.R.attr.chipMinHeight, movie.free.hd.asia.R.attr.fk, com.just.agentweb.R.attr.chipStartPadding, com.just.agentweb.R.attr.chipStrokeColor, com.just.agentweb.R.attr.chipStrokeWidth, movie.free.hd.asia.R.attr.ft, com.just.agentweb.R.attr.closeIcon, com.just.agentweb.R.attr.closeIconEnabled, com.just.agentweb.R.attr.closeIconEndPadding, com.just.agentweb.R.attr.closeIconSize, com.just.agentweb.R.attr.closeIconStartPadding, com.just.agentweb.R.attr.closeIconTint, com.just.agentweb.R.attr.closeIconVisible, movie.free.hd.asia.R.attr.m0, com.just.agentweb.R.attr.hideMotionSpec, com.just.agentweb.R.attr.iconEndPadding, com.just.agentweb.R.attr.iconStartPadding, com.just.agentweb.R.attr.rippleColor, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, com.just.agentweb.R.attr.showMotionSpec, com.just.agentweb.R.attr.textEndPadding, com.just.agentweb.R.attr.textStartPadding)
        @JvmField
        val CHIP_GROUP_ATTRS = intArrayOf(com.just.agentweb.R.attr.checkedChip, com.just.agentweb.R.attr.chipSpacing, com.just.agentweb.R.attr.chipSpacingHorizontal, com.just.agentweb.R.attr.chipSpacingVertical, movie.free.hd.asia.R.attr.a3x, com.just.agentweb.R.attr.singleLine, com.just.agentweb.R.attr.singleSelection)
        @JvmField
        val CIRCULAR_PROGRESS_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.qb, movie.free.hd.asia.R.attr.qd, movie.free.hd.asia.R.attr.qe)
        @JvmField
        val CLOCK_FACE_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.gb, movie.free.hd.asia.R.attr.ge)
        @JvmField
        val CLOCK_HAND_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.gc, movie.free.hd.asia.R.attr.wg, movie.free.hd.asia.R.attr.a3y)
        @JvmField
        val COLLAPSING_TOOLBAR_ATTRS = intArrayOf(com.just.agentweb.R.attr.collapsedTitleGravity, com.just.agentweb.R.attr.collapsedTitleTextAppearance, movie.free.hd.asia.R.attr.gs, com.just.agentweb.R.attr.contentScrim, com.just.agentweb.R.attr.expandedTitleGravity, com.just.agentweb.R.attr.expandedTitleMargin, com.just.agentweb.R.attr.expandedTitleMarginBottom, com.just.agentweb.R.attr.expandedTitleMarginEnd, com.just.agentweb.R.attr.expandedTitleMarginStart, com.just.agentweb.R.attr.expandedTitleMarginTop, com.just.agentweb.R.attr.expandedTitleTextAppearance, movie.free.hd.asia.R.attr.mv, movie.free.hd.asia.R.attr.n2, movie.free.hd.asia.R.attr.ok, movie.free.hd.asia.R.attr.ww, com.just.agentweb.R.attr.scrimAnimationDuration, com.just.agentweb.R.attr.scrimVisibleHeightTrigger, com.just.agentweb.R.attr.statusBarScrim, com.just.agentweb.R.attr.title, movie.free.hd.asia.R.attr.aaw, com.just.agentweb.R.attr.titleEnabled, movie.free.hd.asia.R.attr.ab4, com.just.agentweb.R.attr.toolbarId)
        @JvmField
        val COLLAPSING_TOOLBAR_CHILD_ATTRS = intArrayOf(com.just.agentweb.R.attr.layout_collapseMode, com.just.agentweb.R.attr.layout_collapseParallaxMultiplier)
        @JvmField
        val EXTENDED_FAB_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.gp, com.just.agentweb.R.attr.elevation, movie.free.hd.asia.R.attr.mw, com.just.agentweb.R.attr.hideMotionSpec, com.just.agentweb.R.attr.showMotionSpec, movie.free.hd.asia.R.attr.a54)
        @JvmField
        val EXTENDED_FAB_BEHAVIOR_ATTRS = intArrayOf(com.just.agentweb.R.attr.behavior_autoHide, movie.free.hd.asia.R.attr.d6)
        @JvmField
        val FAB_ATTRS = intArrayOf(android.R.attr.enabled, com.just.agentweb.R.attr.backgroundTint, com.just.agentweb.R.attr.backgroundTintMode, com.just.agentweb.R.attr.borderWidth, com.just.agentweb.R.attr.elevation, movie.free.hd.asia.R.attr.m0, com.just.agentweb.R.attr.fabCustomSize, com.just.agentweb.R.attr.fabSize, com.just.agentweb.R.attr.hideMotionSpec, com.just.agentweb.R.attr.hoveredFocusedTranslationZ, com.just.agentweb.R.attr.maxImageSize, com.just.agentweb.R.attr.pressedTranslationZ, com.just.agentweb.R.attr.rippleColor, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, com.just.agentweb.R.attr.showMotionSpec, com.just.agentweb.R.attr.useCompatPadding)
        /**
         * A single-entry array: its one attribute is read at index 0.
         */
        @JvmField
        val FAB_BEHAVIOR_ATTRS = intArrayOf(com.just.agentweb.R.attr.behavior_autoHide)
        @JvmField
        val FLOW_LAYOUT_ATTRS = intArrayOf(com.just.agentweb.R.attr.itemSpacing, com.just.agentweb.R.attr.lineSpacing)
        @JvmField
        val FOREGROUND_LAYOUT_ATTRS = intArrayOf(android.R.attr.foreground, android.R.attr.foregroundGravity, com.just.agentweb.R.attr.foregroundInsidePadding)
        /**
         * The same ids in the same order also appear inside BOTTOM_SHEET_ATTRS; this array lets
         * them be read on their own at indexes 0 to 3.
         */
        @JvmField
        val INSETS_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.a0f, movie.free.hd.asia.R.attr.a0h, movie.free.hd.asia.R.attr.a0i, movie.free.hd.asia.R.attr.a0l)
        @JvmField
        val LINEAR_PROGRESS_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.q9, movie.free.hd.asia.R.attr.qc)
        @JvmField
        val AUTO_COMPLETE_ATTRS = intArrayOf(android.R.attr.inputType)
        @JvmField
        val BUTTON_ATTRS = intArrayOf(android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.just.agentweb.R.attr.backgroundTint, com.just.agentweb.R.attr.backgroundTintMode, com.just.agentweb.R.attr.cornerRadius, com.just.agentweb.R.attr.elevation, com.just.agentweb.R.attr.icon, com.just.agentweb.R.attr.iconGravity, com.just.agentweb.R.attr.iconPadding, com.just.agentweb.R.attr.iconSize, com.just.agentweb.R.attr.iconTint, com.just.agentweb.R.attr.iconTintMode, com.just.agentweb.R.attr.rippleColor, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, com.just.agentweb.R.attr.strokeColor, com.just.agentweb.R.attr.strokeWidth)
        @JvmField
        val BUTTON_TOGGLE_GROUP_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.f2, movie.free.hd.asia.R.attr.a3x, com.just.agentweb.R.attr.singleSelection)
        @JvmField
        val CALENDAR_ATTRS = intArrayOf(android.R.attr.windowFullscreen, movie.free.hd.asia.R.attr.jv, movie.free.hd.asia.R.attr.jw, movie.free.hd.asia.R.attr.jx, movie.free.hd.asia.R.attr.jy, movie.free.hd.asia.R.attr.a02, movie.free.hd.asia.R.attr.a2w, movie.free.hd.asia.R.attr.ae4, movie.free.hd.asia.R.attr.ae5, movie.free.hd.asia.R.attr.ae6)
        @JvmField
        val CALENDAR_ITEM_ATTRS = intArrayOf(android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, movie.free.hd.asia.R.attr.qq, movie.free.hd.asia.R.attr.r2, movie.free.hd.asia.R.attr.r3, movie.free.hd.asia.R.attr.r_, movie.free.hd.asia.R.attr.ra, com.just.agentweb.R.attr.itemTextColor)
        @JvmField
        val CHECKABLE_CARD_ATTRS = intArrayOf(android.R.attr.checkable, movie.free.hd.asia.R.attr.eh, com.just.agentweb.R.attr.checkedIcon, movie.free.hd.asia.R.attr.f6, movie.free.hd.asia.R.attr.f7, movie.free.hd.asia.R.attr.f8, com.just.agentweb.R.attr.rippleColor, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, movie.free.hd.asia.R.attr.a76, com.just.agentweb.R.attr.strokeColor, com.just.agentweb.R.attr.strokeWidth)
        /**
         * CHECK_BOX_ATTRS and RADIO_BUTTON_ATTRS hold the same two ids in the same order, so index
         * 0 and index 1 mean the same attribute in both.
         */
        @JvmField
        val CHECK_BOX_ATTRS = intArrayOf(com.just.agentweb.R.attr.buttonTint, movie.free.hd.asia.R.attr.acl)
        @JvmField
        val DIVIDER_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.k_, movie.free.hd.asia.R.attr.kb, movie.free.hd.asia.R.attr.kc, movie.free.hd.asia.R.attr.ke)
        @JvmField
        val RADIO_BUTTON_ATTRS = intArrayOf(com.just.agentweb.R.attr.buttonTint, movie.free.hd.asia.R.attr.acl)
        /**
         * These two ids are repeated in many other arrays, such as BUTTON_ATTRS and FAB_ATTRS, but
         * at different positions there.
         */
        @JvmField
        val SHAPE_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48)
        /**
         * The framework lineHeight and the library lineHeight are different ids, so both entries
         * are kept and each can be read separately.
         */
        @JvmField
        val TEXT_APPEARANCE_LINE_ATTRS = intArrayOf(android.R.attr.letterSpacing, android.R.attr.lineHeight, com.just.agentweb.R.attr.lineHeight)
        @JvmField
        val TEXT_VIEW_ATTRS = intArrayOf(android.R.attr.textAppearance, android.R.attr.lineHeight, com.just.agentweb.R.attr.lineHeight)
        @JvmField
        val TOOLBAR_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.zw, movie.free.hd.asia.R.attr.a7l, movie.free.hd.asia.R.attr.aav)
        @JvmField
        val ACTIVE_INDICATOR_ATTRS = intArrayOf(android.R.attr.height, android.R.attr.width, android.R.attr.color, movie.free.hd.asia.R.attr.vi, movie.free.hd.asia.R.attr.a45)
        @JvmField
        val NAVIGATION_BAR_ATTRS = intArrayOf(com.just.agentweb.R.attr.backgroundTint, com.just.agentweb.R.attr.elevation, movie.free.hd.asia.R.attr.qo, com.just.agentweb.R.attr.itemBackground, com.just.agentweb.R.attr.itemIconSize, com.just.agentweb.R.attr.itemIconTint, movie.free.hd.asia.R.attr.qz, movie.free.hd.asia.R.attr.r0, movie.free.hd.asia.R.attr.r1, com.just.agentweb.R.attr.itemTextAppearanceActive, com.just.agentweb.R.attr.itemTextAppearanceInactive, com.just.agentweb.R.attr.itemTextColor, com.just.agentweb.R.attr.labelVisibilityMode, com.just.agentweb.R.attr.menu)
        @JvmField
        val NAVIGATION_RAIL_ATTRS = intArrayOf(com.just.agentweb.R.attr.headerLayout, movie.free.hd.asia.R.attr.qx, movie.free.hd.asia.R.attr.x2)
        @JvmField
        val NAVIGATION_VIEW_ATTRS = intArrayOf(android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, movie.free.hd.asia.R.attr.dl, movie.free.hd.asia.R.attr.kb, movie.free.hd.asia.R.attr.kc, movie.free.hd.asia.R.attr.lc, com.just.agentweb.R.attr.elevation, com.just.agentweb.R.attr.headerLayout, com.just.agentweb.R.attr.itemBackground, com.just.agentweb.R.attr.itemHorizontalPadding, com.just.agentweb.R.attr.itemIconPadding, com.just.agentweb.R.attr.itemIconSize, com.just.agentweb.R.attr.itemIconTint, movie.free.hd.asia.R.attr.qw, movie.free.hd.asia.R.attr.r2, movie.free.hd.asia.R.attr.r3, movie.free.hd.asia.R.attr.r4, movie.free.hd.asia.R.attr.r5, movie.free.hd.asia.R.attr.r6, movie.free.hd.asia.R.attr.r7, movie.free.hd.asia.R.attr.r8, com.just.agentweb.R.attr.itemTextAppearance, com.just.agentweb.R.attr.itemTextColor, movie.free.hd.asia.R.attr.rf, com.just.agentweb.R.attr.menu, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, movie.free.hd.asia.R.attr.a7f, movie.free.hd.asia.R.attr.a7g, movie.free.hd.asia.R.attr.a7h, movie.free.hd.asia.R.attr.a7i, movie.free.hd.asia.R.attr.abf)
        @JvmField
        val RADIAL_GROUP_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.wg)
        @JvmField
        val RANGE_SLIDER_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.x6, movie.free.hd.asia.R.attr.acm)
        @JvmField
        val SCRIM_INSETS_ATTRS = intArrayOf(com.just.agentweb.R.attr.insetForeground)
        @JvmField
        val SCROLLING_BEHAVIOR_ATTRS = intArrayOf(com.just.agentweb.R.attr.behavior_overlapTop)
        @JvmField
        val SHAPE_APPEARANCE_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.j1, movie.free.hd.asia.R.attr.j2, movie.free.hd.asia.R.attr.j3, movie.free.hd.asia.R.attr.j4, movie.free.hd.asia.R.attr.j5, movie.free.hd.asia.R.attr.j7, movie.free.hd.asia.R.attr.j8, movie.free.hd.asia.R.attr.j9, movie.free.hd.asia.R.attr.j_, movie.free.hd.asia.R.attr.ja)
        @JvmField
        val SHAPEABLE_IMAGE_ATTRS = intArrayOf(com.just.agentweb.R.attr.contentPadding, com.just.agentweb.R.attr.contentPaddingBottom, movie.free.hd.asia.R.attr.ir, com.just.agentweb.R.attr.contentPaddingLeft, com.just.agentweb.R.attr.contentPaddingRight, movie.free.hd.asia.R.attr.iu, com.just.agentweb.R.attr.contentPaddingTop, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, com.just.agentweb.R.attr.strokeColor, com.just.agentweb.R.attr.strokeWidth)
        @JvmField
        val SLIDER_ATTRS = intArrayOf(android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, movie.free.hd.asia.R.attr.p3, movie.free.hd.asia.R.attr.p4, movie.free.hd.asia.R.attr.s6, movie.free.hd.asia.R.attr.s7, movie.free.hd.asia.R.attr.aac, movie.free.hd.asia.R.attr.aad, movie.free.hd.asia.R.attr.aae, movie.free.hd.asia.R.attr.aaf, movie.free.hd.asia.R.attr.aag, movie.free.hd.asia.R.attr.aak, movie.free.hd.asia.R.attr.aal, movie.free.hd.asia.R.attr.aam, movie.free.hd.asia.R.attr.aaq, movie.free.hd.asia.R.attr.abk, movie.free.hd.asia.R.attr.abl, movie.free.hd.asia.R.attr.abm, movie.free.hd.asia.R.attr.abo)
        @JvmField
        val SNACKBAR_ATTRS = intArrayOf(android.R.attr.maxWidth, movie.free.hd.asia.R.attr.a_, movie.free.hd.asia.R.attr.ap, movie.free.hd.asia.R.attr.bs, com.just.agentweb.R.attr.backgroundTint, com.just.agentweb.R.attr.backgroundTintMode, com.just.agentweb.R.attr.elevation, com.just.agentweb.R.attr.maxActionInlineWidth)
        @JvmField
        val SWITCH_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.acl)
        @JvmField
        val TAB_ITEM_ATTRS = intArrayOf(android.R.attr.icon, android.R.attr.layout, android.R.attr.text)
        @JvmField
        val TAB_LAYOUT_ATTRS = intArrayOf(com.just.agentweb.R.attr.tabBackground, com.just.agentweb.R.attr.tabContentStart, com.just.agentweb.R.attr.tabGravity, com.just.agentweb.R.attr.tabIconTint, com.just.agentweb.R.attr.tabIconTintMode, com.just.agentweb.R.attr.tabIndicator, com.just.agentweb.R.attr.tabIndicatorAnimationDuration, movie.free.hd.asia.R.attr.a86, com.just.agentweb.R.attr.tabIndicatorColor, com.just.agentweb.R.attr.tabIndicatorFullWidth, com.just.agentweb.R.attr.tabIndicatorGravity, com.just.agentweb.R.attr.tabIndicatorHeight, com.just.agentweb.R.attr.tabInlineLabel, com.just.agentweb.R.attr.tabMaxWidth, com.just.agentweb.R.attr.tabMinWidth, com.just.agentweb.R.attr.tabMode, com.just.agentweb.R.attr.tabPadding, com.just.agentweb.R.attr.tabPaddingBottom, com.just.agentweb.R.attr.tabPaddingEnd, com.just.agentweb.R.attr.tabPaddingStart, com.just.agentweb.R.attr.tabPaddingTop, com.just.agentweb.R.attr.tabRippleColor, com.just.agentweb.R.attr.tabSelectedTextColor, com.just.agentweb.R.attr.tabTextAppearance, com.just.agentweb.R.attr.tabTextColor, com.just.agentweb.R.attr.tabUnboundedRipple)
        /**
         * Mixes framework attributes with library ones of the same name, such as fontFamily; each
         * keeps its own index.
         */
        @JvmField
        val TEXT_APPEARANCE_ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.just.agentweb.R.attr.fontFamily, com.unity3d.ads.R.attr.fontVariationSettings, com.just.agentweb.R.attr.textAllCaps, movie.free.hd.asia.R.attr.a_z)
        @JvmField
        val TEXT_INPUT_EDIT_TEXT_ATTRS = intArrayOf(movie.free.hd.asia.R.attr.a_u)
        @JvmField
        val TEXT_INPUT_LAYOUT_ATTRS = intArrayOf(android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, com.just.agentweb.R.attr.boxBackgroundColor, com.just.agentweb.R.attr.boxBackgroundMode, com.just.agentweb.R.attr.boxCollapsedPaddingTop, com.just.agentweb.R.attr.boxCornerRadiusBottomEnd, com.just.agentweb.R.attr.boxCornerRadiusBottomStart, com.just.agentweb.R.attr.boxCornerRadiusTopEnd, com.just.agentweb.R.attr.boxCornerRadiusTopStart, com.just.agentweb.R.attr.boxStrokeColor, movie.free.hd.asia.R.attr.dx, com.just.agentweb.R.attr.boxStrokeWidth, movie.free.hd.asia.R.attr.dz, com.just.agentweb.R.attr.counterEnabled, com.just.agentweb.R.attr.counterMaxLength, com.just.agentweb.R.attr.counterOverflowTextAppearance, movie.free.hd.asia.R.attr.je, com.just.agentweb.R.attr.counterTextAppearance, movie.free.hd.asia.R.attr.jg, movie.free.hd.asia.R.attr.ls, movie.free.hd.asia.R.attr.lt, movie.free.hd.asia.R.attr.lu, movie.free.hd.asia.R.attr.lv, movie.free.hd.asia.R.attr.lw, movie.free.hd.asia.R.attr.lx, movie.free.hd.asia.R.attr.m1, com.just.agentweb.R.attr.errorEnabled, movie.free.hd.asia.R.attr.m3, movie.free.hd.asia.R.attr.m4, movie.free.hd.asia.R.attr.m5, com.just.agentweb.R.attr.errorTextAppearance, movie.free.hd.asia.R.attr.m7, movie.free.hd.asia.R.attr.mn, com.just.agentweb.R.attr.helperText, com.just.agentweb.R.attr.helperTextEnabled, com.just.agentweb.R.attr.helperTextTextAppearance, movie.free.hd.asia.R.attr.p_, com.just.agentweb.R.attr.hintAnimationEnabled, com.just.agentweb.R.attr.hintEnabled, com.just.agentweb.R.attr.hintTextAppearance, movie.free.hd.asia.R.attr.pi, com.just.agentweb.R.attr.passwordToggleContentDescription, com.just.agentweb.R.attr.passwordToggleDrawable, com.just.agentweb.R.attr.passwordToggleEnabled, com.just.agentweb.R.attr.passwordToggleTint, com.just.agentweb.R.attr.passwordToggleTintMode, movie.free.hd.asia.R.attr.a13, movie.free.hd.asia.R.attr.a14, movie.free.hd.asia.R.attr.a15, movie.free.hd.asia.R.attr.a1d, movie.free.hd.asia.R.attr.a1e, movie.free.hd.asia.R.attr.a1f, movie.free.hd.asia.R.attr.a45, movie.free.hd.asia.R.attr.a48, movie.free.hd.asia.R.attr.a6w, movie.free.hd.asia.R.attr.a6x, movie.free.hd.asia.R.attr.a6y, movie.free.hd.asia.R.attr.a6z, movie.free.hd.asia.R.attr.a70, movie.free.hd.asia.R.attr.a7q, movie.free.hd.asia.R.attr.a7r, movie.free.hd.asia.R.attr.a7s)
        @JvmField
        val THEME_ENFORCEMENT_ATTRS = intArrayOf(android.R.attr.textAppearance, com.just.agentweb.R.attr.enforceMaterialTheme, com.just.agentweb.R.attr.enforceTextAppearance)
        @JvmField
        val TOOLTIP_ATTRS = intArrayOf(android.R.attr.textAppearance, android.R.attr.textColor, android.R.attr.padding, android.R.attr.layout_margin, android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.text, com.just.agentweb.R.attr.backgroundTint)
        /**
         * One of three separately created instances alongside SHARED_INSTANCE and COMMON_INSTANCE;
         * since the class has no fields, only an identity comparison can tell them apart.
         */
        @JvmField
        val INSTANCE = CommonUtils()
        @JvmField
        val MODE_CALLBACK = ModeCallback(1)
        @JvmField
        val MODE_FUNCTION = ModeFunction(2)
        @JvmField
        val MODE_LISTENER = ModeListener(1)
        @JvmField
        val MODE_TRANSFORMER = ModeTransformer(2)
        @JvmField
        val SHARED_INSTANCE = CommonUtils()
        @JvmField
        val COMMON_INSTANCE = CommonUtils()

        /**
         * Decodes percent escapes as UTF-8 and turns '+' into a space, so "a%20b+c" becomes "a b
         * c". UTF-8 is always available, so the catch branch only wraps the checked exception.
         * Malformed escapes such as "%zz" make URLDecoder throw IllegalArgumentException, which
         * passes straight through.
         */
        @JvmStatic
        fun urlDecode(value: String): String {
            try {
                return URLDecoder.decode(value, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Error decoding url", e)
            }
        }

        /**
         * The text becomes UTF-8 bytes, the Kotlin default for toByteArray, and goes through
         * ByteTransformer with the flag false. StringEncoder then turns the result into a string,
         * so the output depends entirely on those two helpers.
         */
        @JvmStatic
        fun encodeBytesToString(text: String): String {
            return StringEncoder.encode(ByteTransformer.transform(text.toByteArray(), false))
        }

        // Walks forward from the given segment, creating missing ones, until one with at least the requested id is found.
        @JvmStatic
        fun findSegment(start: SegmentNode, id: Long, createNext: (Long, SegmentNode) -> SegmentNode): Any {
            // The result is either a segment that is not removed and whose id is at least the
            // requested id, or CLOSED_STATE_TOKEN, which is why the return type is Any. Starting
            // at a node with id 3, asking for id 5 and having no successors, nodes 4 and 5 are
            // created and linked in turn.
            var node = start
            while (node.id < id || node.isRemoved()) {
                val updater = SegmentHolder.NEXT_UPDATER
                // Links are read and written only through the shared atomic updater, so concurrent
                // walkers see the same next pointers.
                val current = updater.get(node)
                val closed = CLOSED_STATE_TOKEN
                if (current === closed) {
                    return closed
                }
                var next = current as SegmentNode?
                if (next == null) {
                    // The candidate gets the next consecutive id and its predecessor; if another
                    // thread links a different node first, this candidate is dropped and never
                    // becomes reachable.
                    next = createNext(node.id + 1L, node)
                    var linked: Int
                    while (true) {
                        // Installs the candidate only if the link is still empty; a failed
                        // compareAndSet while the field still reads null is retried in place
                        // rather than treated as a lost race.
                        if (updater.compareAndSet(node, null, next)) {
                            linked = 1
                            break
                        }
                        if (updater.get(node) != null) {
                            linked = 0
                            break
                        }
                    }
                    if (linked == 0) {
                        // Another thread won the race. The loop repeats without advancing,
                        // re-reads the link the winner filled in and follows that node instead.
                        continue
                    }
                    // A node marked removed while it had no successor gets its removal carried out
                    // now that a successor exists to link past it.
                    if (node.isRemoved()) {
                        node.remove()
                    }
                }
                node = next
            }
            return node
        }

        /**
         * Scans the current tag's attributes in order and returns the value of the first one whose
         * name equals name exactly, case included. Returns null when none match, and also when the
         * parser is not on a start tag, where XmlPullParser reports an attribute count of -1 and
         * the loop does not run.
         */
        @JvmStatic
        fun lookupAttributeValue(parser: XmlPullParser, name: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun buildRtpSource(port: Int): RtpDataSpec {
            return RtpDataSpec(Uri.parse(FormatHelper.format("%s:%d", "rtp://0.0.0.0", port)), 0L, -1L)
        }

        /**
         * Returns null without creating a store when stream is null. Otherwise it creates a
         * KeyStore of the given type and loads it from the stream with no password. The finally
         * block closes the stream even when loading throws, so the caller must not reuse it, and
         * load errors propagate after the close.
         */
        @JvmStatic
        @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
        fun loadKeyStore(stream: InputStream?, type: String): KeyStore? {
            var input = stream
            var store: KeyStore? = null
            if (input != null) {
                try {
                    if (input == null) {
                        input = KeyStoreProvider.create(null).open()
                    }
                    store = KeyStore.getInstance(type)
                    store.load(input, null)
                } finally {
                    if (input != null) {
                        input.close()
                    }
                }
            }
            return store
        }

        // Returns the last element reached when stepping from start towards end.
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            // Worked example: start 1, end 10, step 4 gives end mod 4 = 2 and start mod 4 = 1, a
            // difference of 1 and a result of 9, the last of 1, 5, 9. When start is not below end,
            // end is returned unchanged.
            var last: Int = end
            if (step > 0) {
                if (start < last) {
                    // Remainders are lifted into 0..step-1 because % keeps the sign of the
                    // dividend; for example -3 % 4 is -3 and becomes 1.
                    val endRemainder = last % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                // Only zero and negative steps reach this branch, so this check throws only for a
                // zero step.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > last) {
                    // The negative case mirrors the positive one. Start 10, end 1, step -4 give
                    // remainders 2 and 1 and a difference of 1, so the result is 2, the last of
                    // 10, 6, 2.
                    val absoluteStep = -step
                    val startRemainder = start % absoluteStep
                    val startMod = if (startRemainder < 0) startRemainder + absoluteStep else startRemainder
                    val endRemainder = last % absoluteStep
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + absoluteStep else endRemainder)) % absoluteStep
                    last += if (difference < 0) difference + absoluteStep else difference
                }
            }
            return last
        }

        /**
         * Event type 3 is XmlPullParser.END_TAG. Returns true only when the parser sits on an end
         * tag whose name equals name, the same result as isEndTagNamed.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagWithName(parser: XmlPullParser, name: String): Boolean {
            var isEndTag: Boolean = false
            if (parser.eventType == 3) {
                isEndTag = true
            }
            return if (isEndTag && parser.name == name) true else false
        }

        /**
         * Unwraps ContextThemeWrapper and ContextWrapperProxy layers through their base contexts
         * until it reaches a LifecycleSource, where the observer is registered. If the chain ends
         * at any other kind of context, the observer is not registered and no error is raised.
         */
        @JvmStatic
        fun addLifecycleObserver(context: Context, observer: LifecycleListener) {
            if (context is LifecycleSource) {
                context.lifecycle.register(observer)
            } else if (context is ContextThemeWrapper) {
                CommonUtils.addLifecycleObserver(context.baseContext, observer)
            } else if (context is ContextWrapperProxy) {
                CommonUtils.addLifecycleObserver(context.baseContext, observer)
            }
        }

        /**
         * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Spans of the same class covering exactly
         * start..end with that flag are removed first, so repeated calls leave one span instead of
         * stacking them. Same-class spans with other bounds or flags are kept.
         */
        @JvmStatic
        fun replaceSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
            for (existing: Any in spannable.getSpans(start, end, span.javaClass)) {
                if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == 33) {
                    spannable.removeSpan(existing)
                }
            }
            spannable.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun randomIntInRange(range: IntRange): Int {
            val random = Random.Default
            // An empty range such as 5..4 is rejected before any random number is drawn.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            val value: Int
            // In the usual case the exclusive upper bound of nextInt needs last + 1, so 3..7 draws
            // from nextInt(3, 8).
            if (last < Int.MAX_VALUE) {
                value = random.nextInt(range.first, last + 1)
            } else {
                // last + 1 would overflow when last is Int.MAX_VALUE, so the window is shifted
                // down by one and back up. For 5..MAX_VALUE it draws nextInt(4, MAX_VALUE) and
                // adds 1, covering 5..MAX_VALUE.
                val first = range.first
                if (first > Int.MIN_VALUE) {
                    value = random.nextInt(first - 1, last) + 1
                } else {
                    // The range covers every Int, so the unbounded nextInt() already yields the
                    // right values.
                    value = random.nextInt()
                }
            }
            return value
        }

        /**
         * A GradientDrawable is returned as the same instance, so changes to the result alter the
         * original. A ColorDrawable becomes a new GradientDrawable filled with its color, and an
         * InsetDrawable is unwrapped, taking a wrapped ripple's first layer. A StateListDrawable
         * must currently show a GradientDrawable. Any other LayerDrawable, including a bare
         * RippleDrawable since it extends LayerDrawable, uses its first layer recursively, and
         * everything else throws RuntimeException.
         */
        @JvmStatic
        fun toGradientDrawable(drawable: Drawable): GradientDrawable {
            val gradientDrawable: GradientDrawable
            if (drawable is GradientDrawable) {
                gradientDrawable = drawable
            } else if (drawable is ColorDrawable) {
                gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(drawable.color)
            } else if (drawable is InsetDrawable) {
                // An InsetDrawable with no inner drawable falls through to the RuntimeException
                // below.
                val inner: Drawable? = drawable.drawable
                if (inner != null) {
                    val result: GradientDrawable? = if (inner is RippleDrawable) CommonUtils.toGradientDrawable(inner.getDrawable(0)) else CommonUtils.toGradientDrawable(inner)
                    if (result != null) {
                        return result
                    }
                }
                throw RuntimeException("Error reading background... Use a shape or a color in xml!")
            } else if (drawable is StateListDrawable) {
                // Only the state currently shown is inspected and not unwrapped further, so the
                // outcome depends on the drawable's state at call time.
                if (drawable.current !is GradientDrawable) {
                    throw RuntimeException("Error reading background... Use a shape or a color in xml!")
                }
                gradientDrawable = drawable.current as GradientDrawable
            } else {
                if (drawable !is LayerDrawable) {
                    throw RuntimeException("Error reading background... Use a shape or a color in xml!")
                }
                val layer: Drawable = drawable.getDrawable(0)
                gradientDrawable = CommonUtils.toGradientDrawable(layer)
            }
            return gradientDrawable
        }

        /**
         * Works only on ImmutableSetImpl instances; any other set throws ClassCastException. After
         * checkMutable runs on the backing map, its readOnly flag is set and the same object is
         * returned, so the change is visible through every other reference to it.
         */
        @JvmStatic
        fun freezeSet(set: Set<Any>): Set<Any> {
            val builder: ImmutableSetImpl = set as ImmutableSetImpl
            val backing: BackingMap = builder.backing
            backing.checkMutable()
            backing.readOnly = true
            return builder
        }

        // Runs the block directly and completes the coroutine with its result unless it suspended.
        @JvmStatic
        fun runSuspendBlock(coroutine: ScopedCoroutine, receiver: Any?, block: (Any?, ScopedCoroutine) -> Any?): Any? {
            // An exception thrown by the block is captured as a FailureResult, so it goes through
            // makeCompleting like a normal value instead of escaping here.
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                FailureResult(e)
            }
            var returned: Any? = COROUTINE_SUSPENDED
            // If the block suspended, COROUTINE_SUSPENDED is handed back as is and the coroutine
            // is not completed in this call.
            if (result !== returned) {
                val state: Any? = coroutine.makeCompleting(result)
                // While the coroutine still waits for its children, the caller also receives
                // COROUTINE_SUSPENDED, because returned keeps its initial value.
                if (state !== SuspendResult.WAITING_CHILDREN) {
                    if (state is FailureResult) {
                        // A failed final state is rethrown with its original cause; any other
                        // state is unboxed into the plain result.
                        throw state.cause
                    }
                    returned = SuspendResult.unboxState(state)
                }
            }
            return returned
        }

        /**
         * Empty and single-element inputs get compact read-only forms. Larger lists are first
         * copied into a new ArrayList, so later changes to the input do not show through the
         * returned list.
         */
        @JvmStatic
        fun toUnmodifiableList(list: List<Any>): List<Any> {
            val size = list.size
            return when (size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list[0])
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        /**
         * Follows the same size split as toUnmodifiableList. The LinkedHashMap copy keeps the
         * input's iteration order, so entries met as b then a stay b then a.
         */
        @JvmStatic
        fun toUnmodifiableMap(map: Map<Any, Any>): Map<Any, Any> {
            val size = map.size
            return when (size) {
                0 -> emptyMap()
                1 -> Collections.singletonMap(
                    map.entries.first().key,
                    map.entries.first().value
                )
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        /**
         * The argument must actually be an IterableIterator, or the cast throws
         * ClassCastException. A first element that is null is returned as null; the default is
         * used only when there is no element at all.
         */
        @JvmStatic
        fun firstOrDefault(iterable: Iterable<Any?>, defaultValue: Any?): Any? {
            val iterator: ElementIterator = IterableAdapter(iterable as IterableIterator)
            if (iterator.hasNext()) {
                return iterator.next()
            }
            return defaultValue
        }

        /**
         * Gives the same result as lookupAttributeValue: first exact name match, or null.
         */
        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Blocks the calling thread for up to 5000 ms waiting for the first item the fetcher puts
         * on its queue. A timeout, where poll returns null, and an interrupt both fall back to
         * AdInfoFetcher.defaultInfo(), so a value is always returned.
         */
        @JvmStatic
        fun awaitAdResponse(context: Context, primary: String, secondary: String): AdInfo {
            val fetcher = AdInfoFetcher(context, primary, secondary)
            val info: AdInfo? = try {
                fetcher.queue.poll(5000L, TimeUnit.MILLISECONDS) as AdInfo?
            } catch (e: InterruptedException) {
                null
            }

            return if (info != null) info else AdInfoFetcher.defaultInfo()
        }

        /**
         * Returns -1 when the platform permission check fails for this process or no package name
         * can be found. Returns 0 when the permission has no matching app op or the op mode is 0,
         * which is AppOpsManager.MODE_ALLOWED. Returns -2 for any other op mode.
         */
        @JvmStatic
        fun checkPermissionOp(context: Context, permission: String): Int {
            val myPid: Int = Process.myPid()
            val myUid: Int = Process.myUid()
            var packageName = context.packageName
            // checkPermission yields -1, PackageManager.PERMISSION_DENIED, when this pid and uid
            // lack the permission; the app-op step is then skipped.
            return if (context.checkPermission(permission, myPid, myUid) == -1) {
                -1
            } else {
                val op = AppOpsHelper.permissionToOp(permission)
                if (op == null) {
                    return 0
                }
                // When the context reports no package name, the first package registered for this
                // uid is used; with no such package the result is -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val mode: Int
                // If the package to check differs from the context's own, the op is noted as a
                // proxy op for that package. For its own package on API 29 and later, the op is
                // checked for the calling uid and, if allowed there, again for this process's uid
                // and op package name, so both must allow it. Earlier API levels use the proxy
                // path as well.
                mode = if (Process.myUid() != myUid || !PackageComparator.areEqual(context.packageName, packageName)) {
                    val manager = AppOpsHelper.getSystemService(context, AppOpsManager::class.java)
                    AppOpsHelper.noteProxyOp(manager, op, packageName)
                } else if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = AppOpsHelperQ.getAppOpsManager(context)
                    var result = AppOpsHelperQ.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName)
                    if (result == 0) {
                        result = AppOpsHelperQ.checkOp(appOpsManager, op, myUid, AppOpsHelperQ.getOpPackageName(context))
                    }
                    result
                } else {
                    val manager = AppOpsHelper.getSystemService(context, AppOpsManager::class.java)
                    AppOpsHelper.noteProxyOp(manager, op, packageName)
                }
                if (mode != 0) {
                    return -2
                }
                0
            }
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            // Acts only when the debug-logging flag is on and the global
            // "development_settings_enabled" setting is nonzero. The listener flag is read under
            // DebugSettingsLock, and logging is attached only while that flag is false. A failure
            // to read the setting is logged and ends the call.
            if (FeatureFlags.debugLogging.get() as Boolean) {
                val developmentSettings: Int
                try {
                    developmentSettings = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e: Exception) {
                    Logger.warn("Fail to determine debug setting.", e)
                    return
                }
                if (developmentSettings != 0) {
                    val enabled: Boolean = synchronized(DebugSettingsLock.lock) { DebugSettingsLock.sDebugListenerEnabled }
                    if (!enabled) {
                        val settings: SettingsFlags? = DebugSettingsReader(context).read()
                        Logger.info("Updating ad debug logging enablement.")
                        AdLogUtil.attachLogging(settings, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun detectNativeArch(context: Context, reporter: ErrorReporter): Int {
            // The app's lib directory under its data directory is checked first. The value 1000
            // marks "no native library found" and switches to the device-ABI fallback further
            // down.
            val file: File = File(File(context.applicationInfo.dataDir), "lib")
            var arch: Int
            if (!file.exists()) {
                reporter.report(5017, "No lib/")
                arch = 1000
            } else {
                // Pattern flag 2 is CASE_INSENSITIVE, so a name ending in .SO also matches.
                // listFiles gives no ordering guarantee, so which library gets read depends on the
                // filesystem.
                val files: Array<File>? = file.listFiles(SoFileFilter(Pattern.compile(".*\\.so$", 2)))
                if (files != null && files.size != 0) {
                    // The stream is closed by use on every path. A file shorter than 20 bytes
                    // yields 1, which is reported as UNSUPPORTED.
                    arch = try {
                        FileInputStream(files[0]).use { stream ->
                            val header = ByteArray(20)
                            if (stream.read(header) != 20) {
                                1
                            } else {
                                val machineBytes: ByteArray = byteArrayOf(0, 0)
                                // Byte 5 is the ELF data encoding; 2 means big-endian.
                                if (header[5].toInt() == 2) {
                                    CommonUtils.logArchDetails(header, null, reporter)
                                    1
                                } else {
                                    // Bytes 18-19 hold the little-endian ELF machine type.
                                    machineBytes[0] = header[19]
                                    machineBytes[1] = header[18]
                                    // Worked example: an AArch64 library has 183 (0xB7) at byte 18
                                    // and 0 at byte 19. Swapped into [0, 0xB7] and read as a
                                    // big-endian short, this gives 183, which maps to 6 and is
                                    // reported as ARM64. The other cases follow the ELF machine
                                    // numbers for x86 (3 gives 5), ARM (40 gives 3), x86-64 (62
                                    // gives 7) and RISC-V (243 gives 8).
                                    when (ByteBuffer.wrap(machineBytes).short.toInt()) {
                                        3 -> 5
                                        40 -> 3
                                        62 -> 7
                                        183 -> 6
                                        243 -> 8
                                        else -> {
                                            CommonUtils.logArchDetails(header, null, reporter)
                                            1
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A read error is logged with its message and treated as unsupported, the
                        // same as an unknown machine type.
                        CommonUtils.logArchDetails(null, e.toString(), reporter)
                        1
                    }
                } else {
                    reporter.report(5017, "No .so")
                    arch = 1000
                }
            }
            if (arch == 1000) {
                // In the fallback, os.arch is kept only if it is exactly "i686" or "armv71".
                // Otherwise the first entry of Build.SUPPORTED_ABIS is read by reflection, and
                // when that fails or is empty, Build.CPU_ABI is used, then CPU_ABI2 if CPU_ABI is
                // null.
                val set: HashSet<String?> = HashSet<String?>(Arrays.asList("i686", "armv71"))
                var abi: String? = OsArch.OS_ARCH.value()
                if (TextUtils.isEmpty(abi) || !set.contains(abi)) {
                    var found = false
                    try {
                        val abis: Array<String>? = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String>?
                        if (abis != null && abis.size > 0) {
                            abi = abis[0]
                            found = true
                        }
                    } catch (e: NoSuchFieldException) {
                        reporter.reportError(2024, 0L, e)
                    } catch (e: IllegalAccessException) {
                        reporter.reportError(2024, 0L, e)
                    }
                    if (!found) {
                        abi = Build.CPU_ABI
                        if (abi == null) {
                            abi = Build.CPU_ABI2
                        }
                    }
                }
                // ABI names are matched ignoring case; "arm64-v8a" gives 6 and "x86" gives 5,
                // while an empty or unknown name is logged and yields 1.
                if (TextUtils.isEmpty(abi)) {
                    CommonUtils.logArchDetails(null, "Empty dev arch", reporter)
                    arch = 1
                } else if (abi.equals("i686", ignoreCase = true) || abi.equals("x86", ignoreCase = true)) {
                    arch = 5
                } else if (abi.equals("x86_64", ignoreCase = true)) {
                    arch = 7
                } else if (abi.equals("arm64-v8a", ignoreCase = true)) {
                    arch = 6
                } else if (abi.equals("armeabi-v7a", ignoreCase = true) || abi.equals("armv71", ignoreCase = true)) {
                    arch = 3
                } else if (abi.equals("riscv64", ignoreCase = true)) {
                    arch = 8
                } else {
                    CommonUtils.logArchDetails(null, abi, reporter)
                    arch = 1
                }
            }
            // The numeric code is turned into a name and reported under 5018 before the number
            // itself is returned.
            val archName: String = when (arch) {
                1 -> "UNSUPPORTED"
                3 -> "ARM7"
                5 -> "X86"
                6 -> "ARM64"
                7 -> "X86_64"
                8 -> "RISCV64"
                else -> "null"
            }
            reporter.report(5018, archName)
            return arch
        }

        @JvmStatic
        fun dispatchAfmaEvent(bridge: WebViewBridge, eventName: String, payload: JSONObject) {
            // Builds a script that calls window.AFMA_ReceiveMessage when the page defines it and
            // an empty function otherwise, so a page without the handler raises no error. For
            // example, event "ready" with payload {"x":1} becomes (window.AFMA_ReceiveMessage ||
            // function() {})('ready',{"x":1}); which is logged and then run.
            val builder = StringConcat.builderOf("(window.AFMA_ReceiveMessage || function() {})('", eventName, "',", payload.toString(), ");")
            Logger.debug("Dispatching AFMA event: " + builder.toString())
            bridge.runScript(builder.toString())
        }

        /**
         * A null argument is ignored. An IOException from close is logged as a warning, while any
         * other exception propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    SafeLog.warn("Error closing resource")
                }
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean {
            return parser.eventType == 3 && parser.name == name
        }

        // Removes matching elements after end, then every element from start up to end.
        @JvmStatic
        fun removeIfInRange(list: MutableList<Any?>, predicate: ElementPredicate, start: Int, end: Int) {
            // Both loops walk downward, so each removal never shifts an index still to be visited.
            // With six elements, start 1 and end 3, indexes 5 and 4 are removed only if the
            // predicate matches, then indexes 2 and 1 are removed unconditionally, and indexes 0
            // and 3 are never touched.
            for (index: Int in list.size - 1 downTo end + 1) {
                if (predicate.matches(list.get(index))) {
                    list.removeAt(index)
                }
            }
            // Expects start <= end <= size; when start equals end, nothing in the range is
            // removed.
            for (index: Int in end - 1 downTo start) {
                list.removeAt(index)
            }
        }

        /**
         * The arguments string is pasted verbatim between the parentheses, so "show" with "1,'a'"
         * runs show(1,'a'); and the string must already be valid JavaScript.
         */
        @JvmStatic
        fun callJsFunction(bridge: WebViewBridge, functionName: String, arguments: String) {
            bridge.runScript("$functionName($arguments);")
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagWithName(parser: XmlPullParser, name: String): Boolean {
            // Event type 2 is XmlPullParser.START_TAG; this performs the same test as
            // isStartTagNamed.
            return parser.eventType == 2 && parser.name == name
        }

        @JvmStatic
        fun logArchDetails(header: ByteArray?, debugInfo: String?, reporter: ErrorReporter) {
            // Builds one line of the form
            // os.arch:<value>;supported_abis:[...];CPU_ABI:<abi>;CPU_ABI2:<abi2>; and reports it
            // under 4007. When given, ELF:[header bytes]; and dbg:<info>; are appended before
            // reporting.
            val builder = StringBuilderFactory.create("os.arch:")
            builder.append(OsArch.OS_ARCH.value())
            builder.append(";")
            try {
                // If reflection fails, the supported_abis part is left out and the rest of the
                // line is still built.
                val abis: Array<String>? = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String>?
                if (abis != null) {
                    builder.append("supported_abis:")
                    builder.append(Arrays.toString(abis))
                    builder.append(";")
                }
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            }
            builder.append("CPU_ABI:")
            builder.append(Build.CPU_ABI)
            builder.append(";CPU_ABI2:")
            builder.append(Build.CPU_ABI2)
            builder.append(";")
            if (header != null) {
                builder.append("ELF:")
                builder.append(Arrays.toString(header))
                builder.append(";")
            }
            if (debugInfo != null) {
                builder.append("dbg:")
                builder.append(debugInfo)
                builder.append(";")
            }
            reporter.report(4007, builder.toString())
        }

        @JvmStatic
        fun shortToByteArray3D(source: kotlin.Array<kotlin.Array<ShortArray>>): kotlin.Array<kotlin.Array<ByteArray>> {
            // Dimensions come from the first element at each level, so the input must be non-empty
            // and rectangular. An empty outer or middle array throws at index 0, shorter inner
            // rows throw ArrayIndexOutOfBoundsException, and longer ones are truncated. toByte
            // keeps the low 8 bits, so 200 becomes -56 and 300 becomes 44.
            val length = source.size
            val length2 = source[0].size
            val length3 = source[0][0].size
            val result = Array(length) { Array(length2) { ByteArray(length3) } }
            for (i: Int in 0 until source.size) {
                for (j: Int in 0 until source[0].size) {
                    for (k: Int in 0 until source[0][0].size) {
                        result[i][j][k] = source[i][j][k].toByte()
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun byteToShortArray3D(source: kotlin.Array<kotlin.Array<ByteArray>>): kotlin.Array<kotlin.Array<ShortArray>> {
            // Masking with 255 reads each byte as unsigned, so -56 becomes 200; this reverses
            // shortToByteArray3D for values 0 to 255, with the same shape requirements.
            val length = source.size
            val length2 = source[0].size
            val length3 = source[0][0].size
            val result = Array(length) { Array(length2) { ShortArray(length3) } }
            for (i: Int in 0 until source.size) {
                for (j: Int in 0 until source[0].size) {
                    for (k: Int in 0 until source[0][0].size) {
                        result[i][j][k] = (source[i][j][k].toInt() and 255).toShort()
                    }
                }
            }
            return result
        }

        // Compares every element without stopping early.
        @JvmStatic
        fun shortArrayEquals(first: ShortArray, second: ShortArray): Boolean {
            // A length mismatch returns at once; for equal lengths the loop visits every index,
            // even after a difference has been found.
            var equal: Boolean = true
            if (first.size != second.size) {
                return false
            }
            for (i: Int in first.indices.reversed()) {
                if (first.get(i) != second.get(i)) {
                    equal = false
                }
            }
            return equal
        }

        @JvmStatic
        fun shortArray2DEquals(first: kotlin.Array<ShortArray>, second: kotlin.Array<ShortArray>): Boolean {
            // Outer lengths must match. Each row pair is compared with shortArrayEquals, and all
            // rows are visited even after a mismatch; rows may differ in length from one another
            // as long as each pair matches.
            var equal: Boolean = true
            if (first.size != second.size) {
                return false
            }
            for (i: Int in first.indices.reversed()) {
                if (!CommonUtils.shortArrayEquals(first.get(i), second.get(i))) {
                    equal = false
                }
            }
            return equal
        }

        @JvmStatic
        fun shortArray3DEquals(first: kotlin.Array<kotlin.Array<ShortArray>>, second: kotlin.Array<kotlin.Array<ShortArray>>): Boolean {
            // Applies the same pattern one level up, comparing each pair of 2D slices with
            // shortArray2DEquals.
            var equal: Boolean = true
            if (first.size != second.size) {
                return false
            }
            for (i: Int in first.indices.reversed()) {
                if (!CommonUtils.shortArray2DEquals(first.get(i), second.get(i))) {
                    equal = false
                }
            }
            return equal
        }

        @JvmStatic
        fun floorLog2(value: Int): Int {
            // 8 and 10 both give 3. Zero gives -1, and any negative value gives 31, because
            // numberOfLeadingZeros is 32 and 0 for those inputs.
            return 31 - Integer.numberOfLeadingZeros(value)
        }

        @JvmStatic
        fun createNameBuilder(name: String): NamedKeyBuilder<Any> {
            // Each call makes a new builder; createNameKey, createNameRef, createNameTag and
            // createNameHandle do exactly the same.
            return NamedKeyBuilder(name)
        }

        @JvmStatic
        fun getProcessName(context: Context): String {
            // Any exception from the reader yields an empty string instead of propagating.
            return try {
                ProcessNameReader.read(context.applicationContext)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun digestForOid(oid: ObjectId): DigestEngine {
            val digest: DigestEngine
            // Only four OIDs are accepted, compared with equals; the two SHAKE digests get 128 or
            // 256 as their constructor argument, and any other OID throws
            // IllegalArgumentException.
            if (oid == DigestOids.SHA1_OID) digest = Sha1Digest() else if (oid == DigestOids.SHA224_OID) digest = Sha224Digest() else if (oid == DigestOids.SHAKE128_OID) digest = ShakeDigest(128) else if (oid == DigestOids.SHAKE256_OID) digest = ShakeDigest(256) else throw IllegalArgumentException("unrecognized digest OID: $oid")
            return digest
        }

        @JvmStatic
        fun createNameKey(name: String): NamedKeyBuilder<Any> {
            return NamedKeyBuilder(name)
        }

        @JvmStatic
        fun isDefaultValue(state: VisibilityState): Boolean {
            return state == VisibilityState.DEFAULT
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser): Boolean {
            // Event type 2 is XmlPullParser.START_TAG; the tag name is not checked here.
            return parser.eventType == 2
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean {
            return CommonUtils.isStartTag(parser) && parser.name == name
        }

        @JvmStatic
        fun createNameRef(name: String): NamedKeyBuilder<Any> {
            return NamedKeyBuilder(name)
        }

        @JvmStatic
        fun positiveMod(value: Long, modulus: Long): Long {
            // Kotlin's % keeps the dividend's sign, so a negative remainder is lifted by one
            // modulus: -7 with modulus 3 gives -1, then 2. A modulus of 0 throws
            // ArithmeticException.
            val remainder = value % modulus
            return if (remainder < 0L) remainder + modulus else remainder
        }

        @JvmStatic
        fun createNameTag(name: String): NamedKeyBuilder<Any> {
            return NamedKeyBuilder(name)
        }

        @JvmStatic
        fun randomRangeErrorMessage(from: Any, until: Any): String {
            // Formats a half-open interval, so 5 and 5 give "Random range is empty: [5, 5)."
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun singletonSet(element: Any): Set<Any> {
            // The returned set holds exactly one element and rejects any change.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            // Throws IllegalArgumentException without a message.
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun createNameHandle(name: String): NamedKeyBuilder<Any> {
            return NamedKeyBuilder(name)
        }

        @JvmStatic
        fun checkArgumentWithMessage(expression: Boolean, message: Any?) {
            // The message is turned into text only on failure, and a null message gives the text
            // "null".
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgumentWithValue(expression: Boolean, message: Any?) {
            // Behaves exactly like checkArgumentWithMessage.
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int): Int {
            // Zero passes; the value is returned so the check can be used inline.
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        @JvmStatic
        fun shiftOrdinalUp(ordinal: Int): Int {
            // 0 through 9 map to the next number, so 4 gives 5; anything else, including 10 and
            // all negatives, gives 0.
            return when (ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                else -> 0
            }
        }

        @JvmStatic
        fun checkNonNegativeWithMessage(value: Int, message: String): Int {
            // Same check as checkNonNegative, but the exception carries the given message.
            if (value < 0) {
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int): Int {
            // Valid indexes are 0 to size - 1, so a size of 0 or less makes every index throw.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
            return index
        }

        @JvmStatic
        fun requireNonNullWithMessage(reference: Any?, message: Any?): Any {
            // Throws NullPointerException with the message's text, which is "null" for a null
            // message; otherwise returns the reference.
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            // Throws IllegalStateException without a message.
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun isSelectedCode(code: Int): Boolean {
            // Subtracting 1 and testing 2, 4, 5, 6 and 7 makes this true for codes 3, 5, 6, 7 and
            // 8 only, so 4 gives false.
            val shifted = code - 1
            return shifted == 2 || shifted == 4 || shifted == 5 || shifted == 6 || shifted == 7
        }

        @JvmStatic
        fun checkStateWithMessage(expression: Boolean, message: Any?) {
            if (!expression) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean {
            // Identity covers both-null and same-object cases; a null first and non-null second
            // gives false, and otherwise first's equals decides.
            return first === second || (first != null && first == second)
        }

        @JvmStatic
        fun checkStateWithText(expression: Boolean, message: String) {
            // Same as checkStateWithMessage, but takes the message as a String directly.
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkStateNotNull(reference: Any?): Any {
            // A null reference throws IllegalStateException, not NullPointerException.
            if (reference == null) {
                throw IllegalStateException()
            }
            return reference
        }

        @JvmStatic
        fun closeResource(source: ClosableSource?) {
            // Unlike closeQuietly, an IOException is dropped without logging, while other
            // exceptions still propagate.
            if (source != null) {
                try {
                    source.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun shortsToBytes(source: ShortArray): ByteArray {
            // Keeps the low 8 bits of each value, so 300 becomes 44; an empty array gives an empty
            // array.
            val result = ByteArray(source.size)
            for (i in source.indices) {
                result[i] = source[i].toByte()
            }
            return result
        }

        @JvmStatic
        fun bytesToShorts(source: ByteArray): ShortArray {
            // Reads each byte as unsigned, so -1 becomes 255.
            val result = ShortArray(source.size)
            for (i in source.indices) {
                result[i] = (source[i].toInt() and 255).toShort()
            }
            return result
        }

        @JvmStatic
        fun shortsToBytes2D(source: kotlin.Array<ShortArray>): kotlin.Array<ByteArray> {
            // The row length comes from the first row; an empty outer array throws, longer rows
            // are truncated and shorter rows throw.
            val length = source.size
            val length2 = source[0].size
            val result = Array(length) { ByteArray(length2) }
            for (i in source.indices) {
                for (j in 0 until source[0].size) {
                    result[i][j] = source[i][j].toByte()
                }
            }
            return result
        }

        @JvmStatic
        fun bytesToShorts2D(source: kotlin.Array<ByteArray>): kotlin.Array<ShortArray> {
            // Has the same shape rules as shortsToBytes2D, with each byte read as unsigned.
            val length = source.size
            val length2 = source[0].size
            val result = Array(length) { ShortArray(length2) }
            for (i in source.indices) {
                for (j in 0 until source[0].size) {
                    result[i][j] = (source[i][j].toInt() and 255).toShort()
                }
            }
            return result
        }

        @JvmStatic
        fun deletePath(path: String): Boolean {
            // A missing path returns false. Regular files go to deleteFile and anything else to
            // deleteDirectory, which returns false for entries that are not directories.
            val file = File(path)
            if (!file.exists()) {
                return false
            }
            return if (file.isFile) CommonUtils.deleteFile(path) else CommonUtils.deleteDirectory(path)
        }

        @JvmStatic
        fun deleteDirectory(path: String): Boolean {
            // A trailing separator is added only when absent, so "/a/b" and "/a/b/" name the same
            // directory.
            val separator = File.separator
            val directoryPath = if (!path.endsWith(separator)) path + separator else path
            val file: File = File(directoryPath)
            if (!file.exists() || !file.isDirectory) {
                return false
            }
            // Works depth-first, deleting children before the directory itself. The walk stops at
            // the first failed deletion and returns false, leaving the remaining entries and the
            // directory in place. Entries that are neither files nor directories are skipped, so
            // the final delete then fails on a non-empty directory.
            var deleted = true
            for (child: File in file.listFiles() as Array<File>) {
                if (child.isFile) {
                    deleted = CommonUtils.deleteFile(child.absolutePath)
                    if (!deleted) {
                        break
                    }
                } else if (child.isDirectory) {
                    deleted = CommonUtils.deleteDirectory(child.absolutePath)
                    if (!deleted) {
                        break
                    }
                }
            }
            if (!deleted || !file.delete()) {
                return false
            }
            return true
        }

        @JvmStatic
        fun deleteFile(path: String): Boolean {
            // Returns true only when the path exists, is a regular file and was deleted; a
            // directory gives false.
            val file: File = File(path)
            return file.exists() && file.isFile && file.delete()
        }

        // Decrypts the data in 128-byte RSA blocks with the given Base64-encoded public key.
        @JvmStatic
        @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
        fun decryptWithPublicKey(data: ByteArray, publicKeyBase64: String): ByteArray {
            // Base64 flag 0 is Base64.DEFAULT; the decoded bytes must be an X.509-encoded RSA
            // public key.
            val keyBytes: ByteArray = Base64.decode(publicKeyBase64.toByteArray(), 0)
            val spec: X509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
            val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
            val instance: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // Mode 2 is Cipher.DECRYPT_MODE; with PKCS#1 padding, each block is unpadded on its
            // own, and its plaintext is written to the output.
            instance.init(2, key)
            val length: Int = data.size
            val stream: ByteArrayOutputStream = ByteArrayOutputStream()
            var offset: Int = 0
            var blockCount: Int = 0
            // Example: 300 input bytes are decrypted as blocks at offsets 0, 128 and 256 with
            // lengths 128, 128 and 44, and the plaintexts are concatenated. Empty input returns an
            // empty array.
            while (true) {
                val remaining: Int = length - offset
                if (remaining <= 0) {
                    break
                }
                val block: ByteArray = if (remaining > 128) {
                    instance.doFinal(data, offset, 128)
                } else {
                    instance.doFinal(data, offset, remaining)
                }
                stream.write(block, 0, block.size)
                blockCount++
                offset = blockCount * 128
            }
            val result: ByteArray = stream.toByteArray()
            stream.close()
            return result
        }

        @JvmStatic
        fun decryptWithAppPublicKey(encrypted: String): String {
            // The input is Base64 text. It is decoded, decrypted with the key from AppConfig and
            // read as UTF-8, and any exception along the way returns an empty string instead of
            // propagating.
            return try {
                String(CommonUtils.decryptWithPublicKey(Base64.decode(encrypted.toByteArray(), 0), AppConfig.getAppPublicKey()), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
