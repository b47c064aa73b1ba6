/*
 * Builds an AGSL runtime shader that fills an area with a four-corner color gradient whose
 * sampling coordinates are bent by time-driven sine and cosine waves, plus a faint per-pixel
 * grain. Callers set the corner colors through setColors, while uResolution and uTime are read by
 * the shader but left for the owner to supply.
 */
package com.android.systemui.surfaceeffects.core.fluidmesh;

import android.graphics.Color;
import android.graphics.RuntimeShader;

public final class FluidMeshShader extends RuntimeShader {

    public FluidMeshShader() {
        // Each pixel is divided by uResolution into a 0..1 range, warped with time uTime*4, then
        // smoothstepped: x blends TL to TR and BL to BR, and y blends the top result into the
        // bottom. With no warp, pixel (0,0) yields uColorTL exactly. The two wave layers shift a
        // coordinate by at most 0.15+0.03=0.18, and smoothstep clamps values past the edges. The
        // grain adds 0 to 0.02 to each RGB channel.
        super(
                """
            uniform float2 uResolution;
            uniform float uTime;
            uniform float uDensity;
            layout(color) uniform half4 uColorTL;
            layout(color) uniform half4 uColorTR;
            layout(color) uniform half4 uColorBL;
            layout(color) uniform half4 uColorBR;
            float random(float2 uv) {
                return fract(sin(dot(uv, float2(12.9898, 78.233))) * 43758.5453);
            }
            float2 warp(float2 p, float t) {
                float scale = 2.5;
                float x = p.x + sin(p.y * scale + t * 0.5) * 0.15;
                float y = p.y + cos(p.x * scale + t * 0.5) * 0.15;
                float detailScale = 8.0;
                x += sin(p.y * detailScale + t * 0.8) * 0.03;
                y += cos(p.x * detailScale + t * 0.8) * 0.03;
                return float2(x, y);
            }
            half4 main(float2 fragCoord) {
                float2 uv = fragCoord / uResolution;
                float2 distortedUV = warp(uv, uTime * 4.0);
                float mixX = smoothstep(0.0, 1.0, distortedUV.x);
                float mixY = smoothstep(0.0, 1.0, distortedUV.y);
                half4 top = mix(uColorTL, uColorTR, mixX);
                half4 bottom = mix(uColorBL, uColorBR, mixX);
                half4 color = mix(top, bottom, mixY);
                float noise = random(fragCoord) * 0.02;
                color.rgb += noise;
                return color;
            }
            """);
    }

    /**
     * @param colorTL Top-left color for fluid mesh gradient colors.
     * @param colorTR Top-right color for fluid mesh gradient colors.
     * @param colorBL Bottom-left color for fluid mesh gradient colors.
     * @param colorBR Bottom-right color for fluid mesh gradient colors.
     */
    public void setColors(int colorTL, int colorTR, int colorBL, int colorBR) {
        // Color.valueOf unpacks each ARGB int. The layout(color) uniforms let the runtime convert
        // the color into the shader's working color space.
        setColorUniform("uColorTL", Color.valueOf(colorTL));
        setColorUniform("uColorTR", Color.valueOf(colorTR));
        setColorUniform("uColorBL", Color.valueOf(colorBL));
        setColorUniform("uColorBR", Color.valueOf(colorBR));
    }
}
