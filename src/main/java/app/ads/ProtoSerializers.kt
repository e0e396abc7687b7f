package app.ads

import android.content.Context
import android.content.res.Configuration

import app.config.ConfigProvider
import app.crypto.CipherKey
import app.flags.DefaultValueSupplier
import app.flags.FlagLists

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.google.android.gms.ads.VideoController

import java.io.FileInputStream
import java.security.GeneralSecurityException
import java.util.zip.ZipInputStream

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * One class implements several unrelated callbacks; each companion instance below is used through
 * just one of these interfaces.
 */
class ProtoSerializers() : ListenerAction, ExceptionMapper, SerializedKeyParser, SerializedParametersParser, DefaultValueSupplier {

    constructor(kind: Int) : this()

    companion object {
        val ZERO_TYPE_TAG = TypeTag(0)
        val aesGcmKeyParser = ProtoSerializers()
        val keyDataFactory = DataFactory(1)
        val aesSerializerFactory = SerializerFactory(2)
        val keysetHandleFactory = HandleFactory(2)
        val aesCtrHmacParser = ProtoSerializers()
        val keyTemplateBuilder = TemplateBuilder(6)
        val aesGcmKeySerializer = ProtoSerializers()
        val aesCtrHmacSerializer = ProtoSerializers()
        val keyDataParser = ProtoSerializers()
        val keyDataSerializer = ProtoSerializers()

        /**
         * @brief Loads the LottieComposition for the given spec.
         *
         * This suspending function bridges the callback-based task API of Lottie with
         * coroutines. It handles the raw resource, URL, file, asset and JSON string specs and,
         * when the composition has images or fonts, pre-loads them on the IO dispatcher.
         *
         * @param context The Android context.
         * @param spec The specification defining the source of the Lottie animation.
         * @param assetFolder The folder passed to the image pre-loading.
         * @param fileName Passed to the font pre-loading.
         * @param cacheKeyPart Passed to the font pre-loading.
         * @param cacheKey The cache key; Lottie's default key makes the key derive from the spec.
         * @return The loaded composition.
         */
        suspend fun loadComposition(
            context: Context,
            spec: LottieCompositionSpec,
            assetFolder: String?,
            fileName: String,
            cacheKeyPart: String?,
            cacheKey: String?,
        ): LottieComposition {
            val compositionTask: LottieTask<LottieComposition> = when (spec) {
                is LottieCompositionSpec.RawRes -> {
                    // The internal default key means no caller key was given, so one is derived
                    // here: for resource 42 in dark mode the key is "rawRes_night_42", keeping day
                    // and night variants apart.
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        val currentNightMode = context.resources.configuration.uiMode
                        val stringBuilder: StringBuilder = StringBuilder("rawRes")
                        val isNightMode = if ((currentNightMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "_night_" else "_day_"
                        stringBuilder.append(isNightMode)

                        stringBuilder.append(spec.resId)
                        val finalCacheKey = stringBuilder.toString()
                        LottieCompositionFactory.fromRawRes(
                            context,
                            spec.resId,
                            finalCacheKey
                        )
                    } else {
                        LottieCompositionFactory.fromRawRes(
                            context,
                            spec.resId,
                            cacheKey
                        )
                    }
                }

                is LottieCompositionSpec.Url -> {
                    // With the default key the URL itself is part of the cache key.
                    var urlCacheKeyPart = "url_" + spec.url
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        LottieCompositionFactory.fromUrl(
                            context,
                            spec.url,
                            urlCacheKeyPart
                        )
                    } else {
                        LottieCompositionFactory.fromUrl(context, spec.url, cacheKey)
                    }
                }

                is LottieCompositionSpec.File -> {
                    // Opening the file blocks, so it runs on the IO dispatcher; a missing file
                    // throws here before any task exists.
                    val inputStream = withContext(Dispatchers.IO) {
                        FileInputStream(spec.fileName)
                    }
                    // With the default key the file path itself becomes the cache key.
                    val fileCacheKey = if (cacheKey == "__LottieInternalDefaultCacheKey__") spec.fileName else cacheKey
                    // Any name ending in "zip" is read as a zip archive; everything else is parsed
                    // as JSON.
                    if (spec.fileName.endsWith("zip")) {
                        LottieCompositionFactory.fromZipStream(ZipInputStream(inputStream), fileCacheKey)
                    } else {
                        LottieCompositionFactory.fromJsonInputStream(inputStream, fileCacheKey)
                    }
                }

                is LottieCompositionSpec.Asset -> {
                    // With the default key the asset name is part of the cache key; a
                    // caller-supplied key is passed on as it is.
                    var assetPartKey = "asset_" + spec.assetName
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        LottieCompositionFactory.fromAsset(
                            context,
                            spec.assetName,
                            assetPartKey
                        )
                    } else {
                        LottieCompositionFactory.fromAsset(
                            context,
                            spec.assetName,
                            cacheKey
                        )
                    }
                }

                is LottieCompositionSpec.JsonString -> {
                    var cacheFileKeyPart = cacheKey
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        // The JSON text's hash becomes the key, so equal strings share one cache
                        // entry and colliding hashes would also share one.
                        cacheFileKeyPart = spec.jsonString.hashCode().toString()
                    }
                    LottieCompositionFactory.fromJsonString(
                        spec.jsonString,
                        cacheFileKeyPart
                    )
                }
            }

            // Resumes the coroutine with the first result or failure that the task reports.
            val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
                val loadSuccessListener = LottieListener<LottieComposition> { result ->
                    if (!continuation.isCompleted) {
                        continuation.resume(result)
                    }
                }
                val loadFailureListener = LottieListener<Throwable> { error ->
                    if (!continuation.isCompleted) {
                        continuation.resumeWithException(error)
                    }
                }
                compositionTask.addListener(loadSuccessListener)
                compositionTask.addFailureListener(loadFailureListener)
            }

            // Pre-loading runs only after the composition is loaded and only when it references
            // images or fonts.
            if (!composition.images.isEmpty()) {
                withContext(Dispatchers.IO) { // Perform image pre-loading on IO dispatcher
                    preloadImages(context, composition, assetFolder)
                }
            }
            if (!composition.fonts.isEmpty()) {
                withContext(Dispatchers.IO) { // Perform font pre-loading on IO dispatcher
                    preloadFonts(context, composition, fileName, cacheKeyPart)
                }
            }

            return composition
        }

        /**
         * Normalizes a path string by ensuring it starts with a "/".
         * If the input `path` is null or blank, it returns null.
         * If `path` already starts with "/", it returns `path` unchanged.
         *
         * @param path The input path string to normalize.
         * @return The normalized path string, or null if the input is null or blank.
         */
        fun normalizePath(path: String?): String? {
            // Blank input such as "  " yields null, like null input; "a/b" becomes "/a/b".
            var result: String? = null

            if (path != null && !path.isBlank()) {
                if (!path.startsWith('/')) {
                    result = "/$path" // Prepend "/"
                } else {
                    result = path
                }
            }
            // If path was null or blank, result remains null
            return result
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: KeySerialization?): CipherKey? {
        val outerKeyFormat = serialization as ProtoKeyData
        val typeProtoAesGcm = GcmProtoConverter.TYPE_URL
        // Only AES-GCM key data is accepted; any other type URL fails with an unchecked exception,
        // not a GeneralSecurityException.
        if (outerKeyFormat.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }

        try {
            val keyProto = GcmKeyProto.parseFrom(outerKeyFormat.value, ProtoRegistry.EMPTY)
            val keyVersion = keyProto.version()
            // Only version 0 is accepted; any other version is refused before parameters are
            // built.
            if (keyVersion != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            val outputPrefix = outerKeyFormat.outputPrefixType
            // IV and tag sizes are fixed at 12 and 16 bytes rather than read from the key; only
            // the key size comes from the key material.
            val ivSize = 12
            val tagSize = 16

            val paramBuilder = GcmParametersBuilder()
            paramBuilder.setKeySize(keyProto.keyValue().size())
            paramBuilder.ivSize = ivSize
            paramBuilder.tagSize = tagSize
            paramBuilder.variant = GcmProtoConverter.toVariant(outputPrefix)

            val tinkParams = paramBuilder.build()

            val rawAesKeyBytes = keyProto.keyValue().toByteArray()

            val keyBuilder = GcmKeyBuilder()
            keyBuilder.parameters = tinkParams
            // The raw bytes are wrapped as secret key bytes, and the id requirement from the outer
            // record is carried over so prefixed output variants keep their key id.
            keyBuilder.keyBytes = SecretKeyBytes.copyFrom(rawAesKeyBytes)
            keyBuilder.idRequirement = outerKeyFormat.idRequirement
            return keyBuilder.build()

        } catch (e: ProtoParseException) {
            // The parse cause is not attached, so callers see only the message.
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: ParametersSerialization?): CipherParameters? {
        val parametersFormat = CtrHmacProtoConverter.TYPE_URL
        // A null serialization fails here with a NullPointerException before the type check.
        if (serialization!!.template.typeUrl() != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ${serialization.template.typeUrl()}"
            )
        }

        val protoKey = try {
            CtrHmacKeyFormat.parseFrom(serialization.template.value(), ProtoRegistry.EMPTY)
        } catch (e: ProtoParseException) {
            // Malformed template bytes are reported as a GeneralSecurityException with the parse
            // error kept as its cause.
            throw GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e)
        }

        val params = CtrHmacParametersBuilder()

        // Key sizes come from the AES-CTR and HMAC sub-formats separately, the IV size from the
        // CTR parameters and the tag size from the HMAC parameters.
        params.setAesKeySize(protoKey.aesCtrKeyFormat().keySize())
        params.setHmacKeySize(protoKey.hmacKeyFormat().keySize())
        params.setIvSize(protoKey.aesCtrKeyFormat().params().ivSize())
        params.setTagSize(protoKey.hmacKeyFormat().params().tagSize())

        val hmacHashTypeProto = protoKey.hmacKeyFormat().params().hash()
        val hashType = CtrHmacProtoConverter.toHashType(hmacHashTypeProto)
        params.hashType = hashType
        // The output prefix type of the template decides the variant, so identical formats with
        // different prefix types give different parameters.
        params.variant = CtrHmacProtoConverter.toVariant(serialization.template.outputPrefixType())

        return params.build()
    }

    override fun getDefaultValue(): Any? {
        val flagList = FlagLists.all
        // The value comes from the current configuration; the flag list read above does not affect
        // it.
        return ConfigProvider.instance.current().value()
    }

    override fun toErrorMessage(o: Any?): Any {
        // Any non-Exception argument makes this cast throw; otherwise the message is always empty.
        val e = o as Exception?
        return ""
    }

    override fun playVideo(o: Any) {
        // The argument must be VideoLifecycleCallbacks, or the cast throws.
        val videoLifecycleCallbacks = o as VideoController.VideoLifecycleCallbacks
        videoLifecycleCallbacks.onVideoPlay()
    }
}
