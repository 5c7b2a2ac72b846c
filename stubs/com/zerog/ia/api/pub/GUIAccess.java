package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's GUI service (com.zerog.ia.api.pub); the panels only look it up.
 */
public class GUIAccess
{
}
