/*
 * Size is the width and height pair that validateLandscape and validatePortrait fit to an
 * encoder's limits. They write the fitted values back into the same object.
 */
package com.zalsatec.AVPro.MovieCapture;

class Size
{
    int width;
    int height;

    Size(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
