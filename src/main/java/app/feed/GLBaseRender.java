/*
 * Wraps one OpenGL ES 2.0 shader pass: loadProgram picks a shader pair by renderType, links it,
 * and creates the vertex buffers and a framebuffer. The setters only record size, crop, scale,
 * flip, rotation and translation and set dirty; updateMatrix later turns them into texture
 * coordinates and the MVP matrix. A draw is expected to load the program, then use the bind*,
 * apply*, updateMatrix and uploadMvpMatrix steps, and undo them with the unbind and disable
 * helpers. release frees the GL objects made by loadProgram, so all of these calls need a current
 * GL context.
 */
package app.feed;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.opengl.VEOpenGLUtils;
import com.ss.android.vesdklite.utils.VESize;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GLBaseRender {

    /*
     **Render type**
     */
    private static final int RENDER_TYPE_OES = 1;

    /*
     **GLSL utility**
     */
    private static final String VERTEX_SHADER = "precision mediump float;\nattribute vec4 aPosition;\nuniform highp mat4 uMVPMatrix;\nattribute vec2 aSamplerCoord;\nvarying vec2 vSamplerCoord;\nvoid main() {\ngl_Position   = uMVPMatrix * aPosition;\nvSamplerCoord = aSamplerCoord;\n}";
    /**
     * Swizzles the sampled color by uOutColorFormatType: 0 is rgba, 1 bgra, 2 gbar, 3 abgr, and
     * any other value rgba. With uLimitRange set it stretches rgb from the 16..235 range, so
     * 16/255 becomes 0 and 235/255 becomes 1. It then premultiplies rgb by alpha when alpha is
     * below 1, and may replace alpha with the red channel of a second texture. Only type 4 raises
     * every channel to a fixed power.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vSamplerCoord;\nuniform sampler2D uSamplerTexture;\nuniform sampler2D uSamplerTextureAlpha;\nuniform int uPremultiplyAlpha;\nuniform int uLimitRange;\nuniform int uOutColorFormatType;\nuniform int uHaveAlphaChannel;\nvoid main() {\nvec4 textureColor = texture2D(uSamplerTexture, vSamplerCoord);\nvec4 inputColor = textureColor;\nif (uOutColorFormatType == 0) {\ninputColor = textureColor.rgba;\n} else if (uOutColorFormatType == 1) {\ninputColor = textureColor.bgra;\n} else if (uOutColorFormatType == 2) {\ninputColor = textureColor.gbar;\n} else if (uOutColorFormatType == 3) {\ninputColor = textureColor.abgr;\n} else {\ninputColor = textureColor.rgba;\n}\nif (uLimitRange == 1) {\ninputColor = vec4((inputColor.rgb - 16.0 / 255.0) * 255.0 / 219.0, inputColor.a);\n}\nif (uPremultiplyAlpha == 1 && inputColor.a < 1.0) {\ninputColor = vec4(inputColor.rgb * vec3(inputColor.a), inputColor.a);\n}\nif (uHaveAlphaChannel == 1) {\ninputColor.a = texture2D(uSamplerTextureAlpha, vSamplerCoord).r;\n}\nif (uOutColorFormatType == 4) {\ngl_FragColor = pow(inputColor, vec4(1.961));\n} else {\ngl_FragColor = inputColor.rgba;\n}\n}";
    /**
     * Used for renderType 1; samples an external OES texture with no color processing, together
     * with the default vertex shader.
     */
    private static final String FRAGMENT_SHADER_OES = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES uSamplerTexture;\nvarying vec2 vSamplerCoord;\nvoid main() \n{\n  gl_FragColor = texture2D(uSamplerTexture, vSamplerCoord);\n}";
    /*
     **RGB to planar YUV utility**
     */
    private static final String RGB_TO_I420_VERTEX_SHADER = "attribute highp vec4 aPosition; \nattribute highp vec2 aSamplerCoord;\nuniform highp mat4 uMVPMatrix;\nvarying highp vec2 vSamplerCoord;\nvoid main()\n{\n    vSamplerCoord = aSamplerCoord;\n    gl_Position = uMVPMatrix * aPosition;\n}";
    /**
     * Packs the image into a planar layout by output height: below 2/3 comes luma, from 2/3 to 5/6
     * the first chroma plane, and above 5/6 the second. Each output texel holds four samples in
     * its rgba. Luma samples lie uOffset apart and chroma samples 2*uOffset apart. In the luma
     * band y is stretched by 3/2, so output y 0.5 reads source y 0.75. In a chroma band each half
     * of the width covers the full source width, and the right half reads one source row lower
     * through offsetY.
     */
    private static final String RGB_TO_I420_FRAGMENT_SHADER = "precision highp float;\nvarying vec2 vSamplerCoord;\nuniform sampler2D uSamplerTexture;\nuniform float uOffset;\nuniform vec2 uImgSize;\nuniform mat3 uColorConversionMatrix;\nfloat U_DIVIDE_LINE = 2.0 / 3.0;\nfloat V_DIVIDE_LINE = 5.0 / 6.0;\nuniform float uColorScale;\nuniform vec2 uBlackLevel;\nvoid main()\n{\nvec2 texelOffset = vec2(uOffset, 0.0);\nif(vSamplerCoord.y < U_DIVIDE_LINE) {\nvec2 texCoord = vec2(vSamplerCoord.x, vSamplerCoord.y * 3.0 / 2.0);\nvec4 color0 = texture2D(uSamplerTexture, texCoord);\nvec4 color1 = texture2D(uSamplerTexture, texCoord + texelOffset);\nvec4 color2 = texture2D(uSamplerTexture, texCoord + texelOffset * 2.0);\nvec4 color3 = texture2D(uSamplerTexture, texCoord + texelOffset * 3.0);\nfloat y0 = dot(color0.rgb, uColorConversionMatrix[0]);\nfloat y1 = dot(color1.rgb, uColorConversionMatrix[0]);\nfloat y2 = dot(color2.rgb, uColorConversionMatrix[0]);\nfloat y3 = dot(color3.rgb, uColorConversionMatrix[0]);\ngl_FragColor = (vec4(y0, y1, y2, y3) + uBlackLevel.x) * uColorScale;\n}\nelse if(vSamplerCoord.y < V_DIVIDE_LINE){\nfloat offsetY = 1.0 / 3.0 / uImgSize.y;\nvec2 texCoord;\nif(vSamplerCoord.x <= 0.5) {\ntexCoord = vec2(vSamplerCoord.x * 2.0, (vSamplerCoord.y - U_DIVIDE_LINE) * 2.0 * 3.0);\n}\nelse {\ntexCoord = vec2((vSamplerCoord.x - 0.5) * 2.0, ((vSamplerCoord.y - U_DIVIDE_LINE) * 2.0 + offsetY) * 3.0);\n}\nvec4 color0 = texture2D(uSamplerTexture, texCoord);\nvec4 color1 = texture2D(uSamplerTexture, texCoord + texelOffset * 2.0);\nvec4 color2 = texture2D(uSamplerTexture, texCoord + texelOffset * 4.0);\nvec4 color3 = texture2D(uSamplerTexture, texCoord + texelOffset * 6.0);\nfloat u0 = dot(color0.rgb, uColorConversionMatrix[1]);\nfloat u1 = dot(color1.rgb, uColorConversionMatrix[1]);\nfloat u2 = dot(color2.rgb, uColorConversionMatrix[1]);\nfloat u3 = dot(color3.rgb, uColorConversionMatrix[1]);\ngl_FragColor = (vec4(u0, u1, u2, u3) + uBlackLevel.y) * uColorScale;\n}\nelse {\nfloat offsetY = 1.0 / 3.0 / uImgSize.y;\nvec2 texCoord;\nif(vSamplerCoord.x <= 0.5) {\ntexCoord = vec2(vSamplerCoord.x * 2.0, (vSamplerCoord.y - V_DIVIDE_LINE) * 2.0 * 3.0);\n}\nelse {\ntexCoord = vec2((vSamplerCoord.x - 0.5) * 2.0, ((vSamplerCoord.y - V_DIVIDE_LINE) * 2.0 + offsetY) * 3.0);\n}\nvec4 color0 = texture2D(uSamplerTexture, texCoord);\nvec4 color1 = texture2D(uSamplerTexture, texCoord + texelOffset * 2.0);\nvec4 color2 = texture2D(uSamplerTexture, texCoord + texelOffset * 4.0);\nvec4 color3 = texture2D(uSamplerTexture, texCoord + texelOffset * 6.0);\nfloat v0 = dot(color0.rgb, uColorConversionMatrix[2]);\nfloat v1 = dot(color1.rgb, uColorConversionMatrix[2]);\nfloat v2 = dot(color2.rgb, uColorConversionMatrix[2]);\nfloat v3 = dot(color3.rgb, uColorConversionMatrix[2]);\ngl_FragColor = (vec4(v0, v1, v2, v3) + uBlackLevel.y) * uColorScale;\n}\n}";
    /*
     **fade through black utility**
     */
    private static final String FADE_VERTEX_SHADER = "precision mediump float;\nattribute vec4 aPosition;\nattribute vec2 aSamplerCoord;\nvarying vec2 vSamplerCoord;\nvoid main()\n{\n   gl_Position = aPosition;\n   vSamplerCoord = aSamplerCoord;\n}";
    /**
     * progress 0 to 0.5 fades the first texture to black and 0.5 to 1 fades from black to the
     * second texture. At 0.25 the output is half black over the first texture, and at 0.75 half
     * black over the second. Its vertex shader has no uMVPMatrix, so positions pass through
     * untransformed.
     */
    private static final String FADE_FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vSamplerCoord;\nuniform float progress;\nuniform sampler2D uSamplerTexture;\nuniform sampler2D uSamplerTexture2;\nvoid main()\n{\n   vec4 black = vec4(0.0, 0.0, 0.0, 1.0);\n   float mixPercent;\n   if (progress <= 0.5) {\n       mixPercent = progress * 2.0;\n       gl_FragColor = mix(texture2D(uSamplerTexture, vSamplerCoord), black, mixPercent);\n   } else {\n       mixPercent = (1.0 - progress) * 2.0;\n       gl_FragColor = mix(texture2D(uSamplerTexture2, vSamplerCoord), black, mixPercent);\n   }\n}";
    /*
     **I420_1_1 utility**
     */
    private static final String I420_1_1_VERTEX_SHADER =
        "precision mediump float;\nattribute highp vec4 aPosition;\nattribute highp vec2 aSamplerCoord;\nuniform highp mat4 uMVPMatrix;\nvarying highp vec2 vSamplerCoord;\nvoid main() {\nvSamplerCoord = aSamplerCoord;\ngl_Position = uMVPMatrix * aPosition;\n}";
    /**
     * Reads Y, U and V from the alpha channel of three separate textures. Each value becomes (a -
     * offset) * scale: luma uses uScaleAndOffset[0] and [2], both chroma planes use [1] and [3].
     * The 3x3 matrix then turns the result into opaque RGB.
     */
    private static final String I420_1_1_FRAGMENT_SHADER =
        "precision mediump float;\nvarying vec2 vSamplerCoord;\nuniform sampler2D uSamplerTexture;\nuniform sampler2D uSamplerTexture2;\nuniform sampler2D uSamplerTexture3;\nuniform mat3 uColorConversionMatrix;\nuniform vec4 uScaleAndOffset;\nvoid main() {\nvec3 yuv;\nfloat alpha = 1.0;\nyuv.x = texture2D(uSamplerTexture, vSamplerCoord).a * uScaleAndOffset[0] - uScaleAndOffset[2] * uScaleAndOffset[0];\nyuv.y = texture2D(uSamplerTexture2, vSamplerCoord).a * uScaleAndOffset[1] - uScaleAndOffset[3] * uScaleAndOffset[1];\nyuv.z = texture2D(uSamplerTexture3, vSamplerCoord).a * uScaleAndOffset[1] - uScaleAndOffset[3] * uScaleAndOffset[1];\nvec3 videoColor = uColorConversionMatrix * yuv;\ngl_FragColor = vec4(videoColor, alpha);\n}";
    /**
     * Sampler uniform names in the order the shaders declare them, for use with bindTexture; index
     * 0 is the main input.
     */
    public static String[] samplerNames = {"uSamplerTexture", "uSamplerTexture2", "uSamplerTexture3", "uSamplerTexture4"};
    public final TextureManager context;
    public String TAG = "VEGLBaseRender";
    /*
     **Render data about**
     */
    public ShaderProgram program;
    /**
     * Full-screen quad corners in clip space, as x,y pairs: top-left, bottom-left, top-right,
     * bottom-right.
     */
    public float[] defaultVertexCoords = new float[]{-1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, -1.0f};
    /**
     * Texture coordinates paired corner by corner with defaultVertexCoords, so (-1,1) samples
     * (0,1) and the image is not flipped.
     */
    public float[] defaultTexCoords = new float[]{0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    //顶点坐标 & 纹理坐标
    public float[] vertexCoords;
    public float[] texCoords;
    /**
     * Direct native-order copies of vertexCoords and texCoords; setCoords uploads them into
     * vertexBuffers[0] and vertexBuffers[1].
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    /**
     * Attribute locations, valid only after loadProgram; until then they stay -1.
     */
    public int positionLocation = -1;
    public int texCoordLocation = -1;
    /**
     * Two GL buffer names, [0] for positions and [1] for texture coordinates. They are null before
     * loadProgram and after release, and bindVertexAttribs then does nothing.
     */
    public int[] vertexBuffers;
    /**
     * Framebuffer name made by loadProgram; it stays 0 until then, and release deletes it only
     * when it is non-zero.
     */
    public int[] framebuffer = new int[1];
    /*
     **display utility**
     */
    public VESize inputSize = new VESize(0, 0);
    public VESize outputSize = new VESize(0, 0);
    //缩放比例、xy方向平移
    public float[] scale = new float[]{1.0f, 1.0f};
    public float[] translation = new float[]{0.0f, 0.0f};
    //真正使用的缩放比例
    public float[] fitScale = new float[]{1.0f, 1.0f};
    //纹理坐标的crop
    public RectF cropRect = null;
    //视口
    public int[] viewport = null;
    //是否对xy方向翻转
    public boolean[] flip = new boolean[]{false, false};
    //旋转角度
    public float rotation = 0;
    // set when the mvp matrix has to be rebuilt
    public boolean dirty = true;
    /**
     * Set by loadProgram for renderType 1; selects the external OES texture target instead of
     * GL_TEXTURE_2D in bindTexture and unbindTexture.
     */
    public boolean externalOes = false;
    public int renderType;
    /**
     * Extra uniforms keyed by name, uploaded by applyUniforms on each call; putUniform replaces
     * any entry that has the same name.
     */
    public Map<String, Uniform> uniforms;
    /**
     * Identity until updateMatrix first runs, so uploading it earlier draws the quad
     * untransformed.
     */
    public Matrix4f mvpMatrix;

    /**
     * create render.
     *
     * @param type render type
     * @param ctx context
     */

    public GLBaseRender(int type, TextureManager ctx) {
        this.renderType = type;
        this.uniforms = new HashMap<String, Uniform>();
        this.mvpMatrix = new Matrix4f();
        mvpMatrix.loadIdentity();
        this.context = ctx;
    }

    /**
     * set rotation.
     */
    public final void setRotation(float rotation) {
        // Only a real change sets dirty, so repeating the same angle per frame does not rebuild
        // the matrix. The angle is in degrees, as Matrix4f.rotate expects.
        boolean angleChanged = this.rotation != rotation;
        if (angleChanged) {
            this.rotation = rotation;
            dirty = true;
        }
    }

    /**
     * set flip.
     *
     * @param flip flip araay
     */
    public final void setFlip(boolean[] flip) {
        // Compares element by element but keeps a reference to the caller's array. Later edits to
        // that array change the flip without setting dirty.
        boolean flipChanged = this.flip[0] != flip[0] || this.flip[1] != flip[1];
        if (flipChanged) {
            this.flip = flip;
            dirty = true;
        }
    }

    /**
     * set vertex and tex coords.
     */

    private void setCoords(float[] vertexCoords, float[] texCoords) {
        // A null argument keeps the current array, so either array can be replaced alone. When
        // both are null, nothing is rebuilt or uploaded.
        boolean bufferChanged = false;
        if (vertexCoords != null) {
            this.vertexCoords = vertexCoords;
            bufferChanged = true;
        }

        if (texCoords != null) {
            this.texCoords = texCoords;
            bufferChanged = true;
        }

        if (!bufferChanged) {
            return;
        }
        vertexBuffer = null;
        texCoordBuffer = null;

        // Both buffers are rebuilt even when only one array changed, because both uploads below
        // read from these fields.
        this.vertexBuffer = createFloatBuffer(this.vertexCoords);
        vertexBuffer.position(0);

        this.texCoordBuffer = createFloatBuffer(this.texCoords);
        texCoordBuffer.position(0);

        // vertexBuffers must already exist, so loadProgram has to generate them before calling
        // this. The 32 bytes are the eight floats of four 2D corners.
        GLES20.glBindBuffer(34962, vertexBuffers[0]);
        GLES20.glBufferData(34962, 32, vertexBuffer, 35044);

        GLES20.glBindBuffer(34962, vertexBuffers[1]);
        GLES20.glBufferData(34962, 32, texCoordBuffer, 35048);
    }

    /**
     * create float buffer.
     *
     * @param data float[]
     * @return floatBuffer
     */

    public static FloatBuffer createFloatBuffer(float[] data) {
        // Allocates 4 bytes per float in a direct, native-order buffer, as glBufferData needs. The
        // position is reset to 0 so GL reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data, 0, data.length);
        buffer.position(0);
        return buffer;
    }

    /**
     * Detaches the color texture from the bound framebuffer before switching back to the default
     * framebuffer 0, so the texture is no longer a render target.
     */
    public static void unbindFramebuffer() {
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * unbind buffer.
     */

    public static void unbindBuffers() {
        GLES20.glBindBuffer(34962, 0);
        GLES20.glBindBuffer(34963, 0);
    }

    /**
     * Source factor ONE with ONE_MINUS_SRC_ALPHA suits colors that are already premultiplied by
     * alpha, like the output of FRAGMENT_SHADER with uPremultiplyAlpha set.
     */
    public static void enableBlend() {
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(1, 0x0303);
    }

    /**
     * get texture index.
     *
     * @return unit
     */

    public int getTextureIndex(int textureId) {
        return 0;
    }

    /**
     * get texture index from array.
     */

    public int getTextureIndexFromArray(int[] textureIds, int index) {
        return 0;
    }

    /**
     * release program, buffers and framebuffer.
     */

    public void release() {

        // Each step checks for null first, so calling release twice, or before loadProgram, does
        // no harm to the program or buffers.
        if (program != null) {
            program.release();
            program = null;
        }

        if (vertexBuffers != null) {
            GLES20.glDeleteBuffers(vertexBuffers.length, vertexBuffers, 0);
            vertexBuffers = null;
        }

        this.vertexBuffer = null;
        this.texCoordBuffer = null;

        // The framebuffer name is not reset after deletion.
        if (framebuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        }
    }

    /**
     * bind texture.
     */

    public final void bindTexture(int texId, int unit, String samplerName) {
        // Uses the external OES target when the program samples samplerExternalOES, and otherwise
        // GL_TEXTURE_2D.
        int glTexType = externalOes ? 36197 : 3553;
        // Each case activates the texture unit of that number, binds the texture there, and points
        // the sampler uniform at the same unit. Any unit outside 0 to 2 binds nothing.
        switch (unit) {
            case 0:
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(glTexType, texId);
                program.setUniform1i(samplerName, unit);
                break;
            case 1:
                GLES20.glActiveTexture(33985);
                GLES20.glBindTexture(glTexType, texId);
                program.setUniform1i(samplerName, unit);
                break;
            case 2:
                GLES20.glActiveTexture(33986);
                GLES20.glBindTexture(glTexType, texId);
                program.setUniform1i(samplerName, unit);
                break;
        }
    }

    /**
     * unbind tex.
     */
    public final void unbindTexture() {
        GLES20.glBindTexture(externalOes ? 36197 : 3553, 0);
    }

    /**
     * upload mvp matrix.
     */
    public final void uploadMvpMatrix() {
        // Needs a loaded program and sends whatever mvpMatrix holds, so updateMatrix must run
        // first for new settings to take effect. A program without uMVPMatrix gets location -1,
        // and GL ignores that upload.
        ShaderProgram p = program;
        float[] matData = mvpMatrix.getArray();
        int location = p.getUniformLocation("uMVPMatrix");
        GLES20.glUniformMatrix4fv(location, 1, false, matData, 0);
    }

    /**
     * apply uniform parameters.
     */

    public final void applyUniforms() {
        // Each entry is uploaded by its declared type, and the cast must match the stored value.
        // Entries of any other type are skipped silently.
        for (String key : uniforms.keySet()) {
            Uniform u = uniforms.get(key);
            if (u.type == UniformType.TE_CORE_UNIFORM_1I) {
                int value = (int) u.value;
                program.setUniform1i(key, value);
            } else if (u.type == UniformType.TE_CORE_UNIFORM_1F) {
                float value = (float) u.value;
                program.setUniform1f(key, value);
            } else if (u.type == UniformType.TE_CORE_UNIFORM_4fv) {
                ShaderProgram sp = program;
                float[] value = (float[]) u.value;
                GLES20.glUniform4fv(sp.getUniformLocation(key), 1, value, 0);
            } else if (u.type == UniformType.TE_CORE_UNIFORM_Matrix3fv) {
                program.setUniformMatrix3fv(key, (float[]) u.value);
            }
        }
    }

    /**
     * apply view port.
     */
    public final void applyViewport() {
        // The viewport defaults once to the full input size and is kept after that, so a later
        // input size change does not resize it.
        if (viewport == null && inputSize.isValid()) {
            viewport = new int[]{0, 0, inputSize.width, inputSize.height};
        }

        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * update mvp matrix.
     */
    public final void updateMatrix() {
        // Returns at once unless a setter set dirty since the last rebuild.
        if (!dirty) {
            return;
        }
        // Crop coordinates follow the corner order of defaultTexCoords; the top-left vertex
        // samples cropRect.left, cropRect.bottom, just as it samples (0,1) with no crop.
        float[] texCoords = defaultTexCoords;
        if (cropRect != null && !cropRect.isEmpty()) {
            texCoords = new float[]{cropRect.left, cropRect.bottom, cropRect.left, cropRect.top, cropRect.right,
                cropRect.bottom, cropRect.right, cropRect.top};
        }

        // The coordinates are uploaded again only when they differ from the last upload, which
        // avoids a glBufferData call on every rebuild.
        boolean outOfCrop = !Arrays.equals(texCoords, this.texCoords);
        if (outOfCrop) {
            setCoords(defaultVertexCoords, texCoords);
        }

        if (outputSize.isValid() && inputSize.isValid()) {
            // The fit sizes start from outputSize, not inputSize.
            VESize actualInSize = new VESize(outputSize.width, outputSize.height);

            // Crop values are texture-coordinate fractions, so a 1080-wide size with a crop 0.5
            // wide becomes 540 wide.
            if (cropRect != null && !cropRect.isEmpty() && cropRect.width() > 0 && cropRect.height() > 0) {
                actualInSize.width = (int) (actualInSize.width * cropRect.width());
                actualInSize.height = (int) (actualInSize.height * cropRect.height());
            }

            // swap width and height without a temporary
            if (rotation == 90.0F || rotation == 270.0F) {
                // Swaps the sizes with sums, for example w=540, h=1920: w becomes 2460, h becomes
                // 540, w becomes 1920. A quarter turn shows the output sideways, so the aspect
                // check must use the swapped size.
                actualInSize.width += actualInSize.height;
                actualInSize.height = actualInSize.width - actualInSize.height;
                actualInSize.width -= actualInSize.height;
            }

            if (!actualInSize.isValid()) {
                LELogcat.Log(3, "VEGLBaseRender", "invalid inSize: " + outputSize + ", cropRect: " + cropRect + ", actualInSize: "
                    + actualInSize);
            } else {
                // Both aspects are width over height, so larger means wider.
                float inAspect = inputSize.width * 1.0F / inputSize.height;
                float outputAspect = actualInSize.width * 1.0F / actualInSize.height;
                int tmp;

                // the scale mode is mapped to a case number through the switch table
                switch (ScaleTypeTable.CASE_INDEX[scaleType - 1]) {
                    case 3:
                        fitScale[0] = scale[0];
                        fitScale[1] = scale[1];
                        break;
                    case 1:
                        if (inAspect > outputAspect) {
                            // Example: input 1920x1080 and size 1080x1920 give tmp =
                            // 1080*1080/1920 = 607 in integer math, so x is scaled by about
                            // 607/1920 = 0.316 and y is left at scale[1].
                            tmp = actualInSize.width * inputSize.height / actualInSize.height;
                            fitScale[0] = scale[0] * (tmp * 1.0F / inputSize.width);
                            fitScale[1] = scale[1];
                        } else {
                            tmp = actualInSize.height * inputSize.width / actualInSize.width;
                            fitScale[0] = scale[0];
                            fitScale[1] = scale[1] * (tmp * 1.0F / inputSize.height);
                        }
                        break;

                    case 2:
                        if (inAspect > outputAspect) {
                            // With the same 1920x1080 input and 1080x1920 size, tmp =
                            // 1920*1920/1080 = 3413, so y is scaled by about 3.16 and x is left at
                            // scale[0].
                            tmp = actualInSize.height * inputSize.width / actualInSize.width;
                            fitScale[0] = scale[0];
                            fitScale[1] = scale[1] * (tmp * 1.0F / inputSize.height);
                        } else {
                            tmp = actualInSize.width * inputSize.height / actualInSize.height;
                            fitScale[0] = scale[0] * (tmp * 1.0F / inputSize.width);
                            fitScale[1] = scale[1];
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        Matrix4f mat = new Matrix4f();
        mat.loadIdentity();

        // Matrix4f post-multiplies, so a vertex is scaled first, then flipped, rotated and finally
        // translated.
        mat.translate(translation[0], translation[1], 0.0F);
        mat.rotate(rotation, 0.0F, 0.0F, 1.0F);

        // A 180-degree turn about the y axis mirrors x, and one about the x axis mirrors y; for
        // the flat quad both act as mirrors.
        if (flip[0]) {
            mat.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        }

        if (flip[1]) {
            mat.rotate(180.0F, 1.0F, 0.0F, 0.0F);
        }

        // Any angle that is not a multiple of 180 swaps the two scales; 90 gives 1 and 45 gives
        // 0.5, both non-zero. Scaling happens before rotation, so the swap keeps each factor on
        // the screen axis the case above computed it for. The swap changes the fitScale field
        // itself.
        float rot90 = rotation / 90.0F;
        if (rot90 % 2.0F != 0.0F) {
            float tmp = fitScale[1];
            fitScale[1] = fitScale[0];
            fitScale[0] = tmp;
        }

        mat.scale(fitScale[0], fitScale[1], 1.0F);
        mvpMatrix = mat;
        dirty = false;
    }

    /**
     * bind frame buffer texture.
     */

    public final void bindFramebufferTexture(int textureId) {
        // Render into textureId through this render's own framebuffer until unbindFramebuffer is
        // called; loadProgram must have created the framebuffer first.
        GLES20.glBindFramebuffer(36160, framebuffer[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
    }

    /**
     * clear view.
     */
    public final void clear() {
        // A null clearColor skips clearing entirely. Otherwise both the color and depth buffers
        // are cleared.
        if (clearColor != null) {
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
            GLES20.glClear(16384 | 256);
        }
    }

    /**
     * disable vertex attribs
     */

    public final void disableVertexAttribs() {
        // Undoes bindVertexAttribs after a draw so that other programs do not read these arrays.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
    }

    /**
     * set scale type.
     */

    public final void setScaleType(int scaleType) {
        // Any change of the scale type needs a rebuild, because it selects the fit branch in
        // updateMatrix.
        if (this.scaleType - 1 != scaleType - 1) {
            this.scaleType = scaleType;
            dirty = true;
        }
    }

    /**
     * Opaque black by default.
     */
    public float[] clearColor = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    /**
     * bind vertex attribs.
     */
    public final void bindVertexAttribs() {
        // Each attribute reads two tightly packed floats per vertex, starting at offset 0 of its
        // own buffer.
        if (vertexBuffers != null) {
            GLES20.glBindBuffer(34962, vertexBuffers[0]);
            GLES20.glEnableVertexAttribArray(positionLocation);
            GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 0, 0);
            GLES20.glBindBuffer(34962, vertexBuffers[1]);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 0, 0);
        }
    }

    /**
     * put uniform parameters.
     */

    public final void putUniform(String name, Uniform uniform) {
        if (this.uniforms.get(name) != null) {
            this.uniforms.remove(name);
        }
        this.uniforms.put(name, uniform);
    }

    /**
     * set scale.
     */

    public final void setScale(float[] scale) {
        if (this.scale[0] != scale[0] || this.scale[1] != scale[1]) {
            this.scale = scale;
            dirty = true;
        }
    }

    /**
     * set translation.
     *
     * @param translation float[]
     */

    public final void setTranslation(float[] translation) {
        if (this.translation[0] != translation[0] || this.translation[1] != translation[1]) {
            this.translation = translation;
            dirty = true;
        }
    }

    /**
     * set input size.
     *
     * @param inputSize VESize
     */

    public final void setInputSize(VESize inputSize) {
        if (!this.inputSize.equals(inputSize)) {
            this.inputSize = inputSize;
            dirty = true;
        }
    }

    /**
     * set output size.
     *
     * @param outSize VESize
     */

    public final void setOutputSize(VESize outSize) {
        if (!outputSize.equals(outSize)) {
            this.outputSize = outSize;
            dirty = true;
        }
    }

    /**
     * set crop rect.
     *
     * @param cropRect rectf
     */

    public final void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
        dirty = true;
    }

    /**
     * load program.
     */
    public final int loadProgram() {
        // externalOes is only ever set to true here, never cleared.
        if (renderType == RENDER_TYPE_OES) {
            externalOes = true;
        }

        // Builds a program only when none is loaded, so later calls keep the linked program. Each
        // call still creates new vertex buffers and a framebuffer below.
        if (program == null || renderType != renderType) {
            if (program != null) {
                program.release();
            }

            ShaderProgram p = new ShaderProgram();
            program = p;

            String vSource = VERTEX_SHADER;
            String fSource = FRAGMENT_SHADER;

            // Types 1, 3, 100 and 4 choose their own shaders. Any other type uses the default
            // pair, which swizzles, range-expands and premultiplies.
            switch (renderType) {
                case RENDER_TYPE_OES:
                    fSource = FRAGMENT_SHADER_OES;
                    break;

                case 3:
                    vSource = RGB_TO_I420_VERTEX_SHADER;
                    fSource = RGB_TO_I420_FRAGMENT_SHADER;
                    break;

                case 100:
                    vSource = FADE_VERTEX_SHADER;
                    fSource = FADE_FRAGMENT_SHADER;
                    break;

                case 4:
                    vSource = I420_1_1_VERTEX_SHADER;
                    fSource = I420_1_1_FRAGMENT_SHADER;
                    break;
            }

            // A new ShaderProgram is expected to start with programId 0, so a new GL program is
            // normally created here.
            int prog = p.programId;
            if (p.programId == 0) {
                prog = GLES20.glCreateProgram();
            }

            if (p.vertexShader != null) {
                p.vertexShader.release();
            }

            if (p.fragmentShader != null) {
                p.fragmentShader.release();
            }

            // The shader constants are read by the shader program object. Both shaders must be
            // attached before glLinkProgram.
            p.vertexShader = new CompiledGlShader(vSource, 35633);
            p.fragmentShader = new CompiledGlShader(fSource, 35632);
            GLES20.glAttachShader(prog, p.vertexShader.shaderId);
            GLES20.glAttachShader(prog, p.fragmentShader.shaderId);
            VEOpenGLUtils.checkGlError("AttachShaders...");
            GLES20.glLinkProgram(prog);
            int[] status = new int[1];
            status[0] = 0;
            GLES20.glGetProgramiv(prog, 35714, status, 0);

            // On a failed link the log is written, the newly created program is deleted, program
            // is set to null, and -1 is returned, so the next call tries again.
            if (status[0] != 1) {
                String msg = GLES20.glGetProgramInfoLog(prog);
                LELogcat.Log(4, "TEProgramObject", msg);
                if (prog != p.programId) {
                    GLES20.glDeleteProgram(prog);
                }
                p.release();
                program = null;
                LELogcat.Log(4, "VEGLBaseRender", "loadProgram failed!!!");
                LELogcat.Log(4, TAG, "load program failed");
                return -1;
            }

            // Deletes a previous GL program only when it differs from the new one.
            if (p.programId != prog && p.programId != 0) {
                GLES20.glDeleteProgram(p.programId);
            }

            p.programId = prog;
            if (program == null) {
                LELogcat.Log(4, TAG, "load program failed");
                return -1;
            }
        }

        // Looked up by name, so these are -1 for a shader that lacks one of the attributes.
        this.positionLocation = GLES20.glGetAttribLocation(program.programId, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(program.programId, "aSamplerCoord");

        //生成顶点/纹理坐标index，并绑定buffer区域
        GLES20.glGenBuffers(2, vertexBuffers = new int[2], 0);
        this.setCoords(this.defaultVertexCoords, this.defaultTexCoords);

        //生成framebuffer,存储到framebuffer[]
        GLES20.glGenFramebuffers(1, framebuffer, 0);

        // Drains any GL errors raised during setup into the log but still reports success.
        checkGlError("init render");
        return 0;
    }

    /**
     * check the gl error.
     */
    public final void checkGlError(String msg) {
        // glGetError returns one queued error per call, so it is polled until it returns 0 and the
        // whole queue is cleared.
        while (true) {
            int error = GLES20.glGetError();
            if (error == 0) {
                break;
            }

            LELogcat.Log(4, TAG, msg + ": glError " + error);
        }
    }

    /**
     * Starts at CENTER_INSIDE; updateMatrix maps it through ScaleTypeTable to pick the fit branch.
     */
    public int scaleType = RenderScaleType.CENTER_INSIDE;
}
