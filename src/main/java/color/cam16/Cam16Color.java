/*
 * Converts between packed ARGB ints and a six-value colour description, in both directions.
 * fromArgb runs each channel through a3.c_2.f, two 3x3 matrix products and a per-channel scale,
 * then compresses the result. From that it derives hue, J and chroma, and then a lightness value
 * and two Cartesian coordinates. fromLightnessChromaHue fills the same fields from J, chroma and
 * hue alone; both factories read the static e0.m_2.k. toArgb undoes the fromArgb steps in reverse
 * order under the conditions it is given and passes the final x, y, z to f0.a_2.a.
 */
package color.cam16;

import android.graphics.Color;

// Colour in the CAM16 appearance model together with its CAM16-UCS coordinates
public final class Cam16Color {
    /**
     * Lies in degrees in [0, 360) when built by fromArgb; fromLightnessChromaHue stores whatever
     * hue it is given.
     */
    public final float hue;
    public final float chroma;
    public final float jValue;
    /**
     * Both factories store 1.7J / (0.007J + 1) here; for example, J = 50 gives 85 / 1.35 ≈ 62.96.
     */
    public final float lightness;
    /**
     * Both factories pass the a* coordinate into this field, paired with bStar below.
     */
    public final float brightness;
    public final float bStar;

    public static Cam16Color fromArgb(int argb) {
        e0.m_2 conditions = e0.m_2.k;
        float red = a3.c_2.f(Color.red(argb));
        float green = a3.c_2.f(Color.green(argb));
        float blue = a3.c_2.f(Color.blue(argb));
        float[][] rgbToXyz = a3.c_2.p;
        float x = rgbToXyz[0][0] * red + rgbToXyz[0][1] * green + rgbToXyz[0][2] * blue;
        float y = rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue;
        float z = rgbToXyz[2][0] * red + rgbToXyz[2][1] * green + rgbToXyz[2][2] * blue;
        float[][] xyzToCam = a3.c_2.m;
        float rC = xyzToCam[0][0] * x + xyzToCam[0][1] * y + xyzToCam[0][2] * z;
        float gC = xyzToCam[1][0] * x + xyzToCam[1][1] * y + xyzToCam[1][2] * z;
        float bC = xyzToCam[2][0] * x + xyzToCam[2][1] * y + xyzToCam[2][2] * z;
        float[] rgbD = conditions.g;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        // Each channel's magnitude is compressed by x^0.42 and then mapped into (−400, 400) by
        // 400f/(f + 27.13), with the sign of the input restored; toArgb inverts both steps.
        float rAF = (float) Math.pow(Math.abs(rD) * conditions.h / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * conditions.h / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * conditions.h / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;
        // atan2 yields −180 to 180 degrees, so a negative angle such as −90 becomes 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J grows with p2 through the exponent conditions.d * conditions.j; toArgb recovers p2 by
        // raising J/100 to the reciprocal of that exponent.
        float j = (float) Math.pow(p2 * conditions.b / conditions.a, conditions.d * conditions.j) * 100.0F;
        Math.sqrt(j / 100.0F);
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.e * conditions.c * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is alpha scaled by sqrt(J/100); for example, alpha 40 at J = 25 gives chroma 20,
        // and toArgb divides by the same root.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = conditions.i * chroma;
        Math.sqrt(alpha * conditions.d / (conditions.a + 4.0F));
        // 43.85965 is 1/0.0228, so mStar is ln(1 + 0.0228M) / 0.0228: close to M when M is small,
        // and compressed when M is large.
        float mStar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Builds a colour without any ARGB input: only a*, b* and the lightness field are derived, and
     * the given J, chroma and hue are stored unchanged.
     */
    public static Cam16Color fromLightnessChromaHue(float j, float chroma, float hue) {
        e0.m_2 conditions = e0.m_2.k;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float m = conditions.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.d / (conditions.a + 4.0F));
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    // Converts back to an ARGB colour under the given viewing conditions
    public final int toArgb(e0.m_2 conditions) {
        float chroma = this.chroma;
        float alpha;
        // A chroma or J of zero sets alpha to 0 instead of dividing by sqrt(0).
        if (chroma != 0.0 && jValue != 0.0) {
            alpha = chroma / (float) Math.sqrt(jValue / 100.0);
        } else {
            alpha = 0.0F;
        }
        // The exponent 1.111... is 1/0.9, undoing the pow(t, 0.9) applied in fromArgb.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        float ac = conditions.a * (float) Math.pow(jValue / 100.0, 1.0 / conditions.d / conditions.j);
        float p1 = eHue * 3846.1538F * conditions.e * conditions.c;
        float p2 = ac / conditions.b;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the magnitude of the (a, b) pair, which is split along the hue direction by
        // hCos and hSin below.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts 400f/(f + 27.13) as f = 27.13|x| / (400 − |x|); a magnitude above 400 gives a
        // negative base, which max clamps to 0, and the exponent 2.3809... is 1/0.42.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rC = 100.0F / conditions.h * Math.signum(rA) * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = 100.0F / conditions.h * Math.signum(gA) * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = 100.0F / conditions.h * Math.signum(bA) * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.g;
        // Dividing by the conditions.g entries undoes the per-channel multiplication done in
        // fromArgb.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] camToXyz = a3.c_2.n;
        float x = camToXyz[0][0] * rF + camToXyz[0][1] * gF + camToXyz[0][2] * bF;
        float y = camToXyz[1][0] * rF + camToXyz[1][1] * gF + camToXyz[1][2] * bF;
        float z = camToXyz[2][0] * rF + camToXyz[2][1] * gF + camToXyz[2][2] * bF;
        return f0.a_2.a(x, y, z);
    }

    public Cam16Color(float hue, float chroma, float jValue, float lightness, float brightness, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.jValue = jValue;
        this.lightness = lightness;
        this.brightness = brightness;
        this.bStar = bStar;
    }
}
