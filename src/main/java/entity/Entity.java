/*
 * Abstract base for game objects whose stored x, y is the centre while the draw corner and size
 * come from the current image, so moving or swapping the image shifts every bound. Collision and
 * point tests are built only on getXDraw, getYDraw, getWidth and getHeight. Subclasses supply
 * update, draw and damage, and can broadcast named events to the listeners added to them.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

import org.newdawn.slick.Image;

/**
 * Базовый класс всех объектов игры. x, y - центр объекта, getXDraw(), getYDraw() - левый верхний угол спрайта
 */
public abstract class Entity {
    private int x;
    private int y;
    private Image image;
    private String name;
    /**
     * Events go to listeners in the order they were added; adding one listener twice makes it
     * receive each event twice.
     */
    private List<Listener> listeners = new ArrayList<>();
    
    protected int curSprite;
    protected int spriteAmount;
    protected int animationSpeed;
    protected int upgradeImageCounter;
    
    public abstract void update();
    
    public abstract void draw();
    
    public abstract void damage(int damage);
    
    public void addListener(Listener listener) {
        listeners.add(listener);
    }
    
    /**
     * Сообщает о событии всем слушателям (командам уровня)
     */
    public void fireEvent(String eventName) {
        for (Listener listener : listeners) {
            listener.fire(eventName);
        }
    }
    
    /**
     * The inequalities are strict, so rectangles that only share an edge do not collide: this at
     * XDraw 0 with width 32 and other at XDraw 32 gives 32 < 32, which is false. An imageless
     * entity has width 0 and never overlaps another zero-size entity at the same point.
     */
    public boolean isCollide(Entity other) {
        return getXDraw() < other.getXDraw() + other.getWidth() && other.getXDraw() < getXDraw() + getWidth()
            && getYDraw() < other.getYDraw() + other.getHeight() && other.getYDraw() < getYDraw() + getHeight();
    }
    
    /**
     * The rectangle is half-open: for XDraw 100 and width 32, x = 100 is inside and x = 132 is
     * not. With no image, the width is 0 and no point is inside.
     */
    public boolean isPointInRectangle(int x, int y) {
        return x >= getXDraw() && x < getXDraw() + getWidth() && y >= getYDraw() && y < getYDraw() + getHeight();
    }
    
    public int getX() {
        return x;
    }
    
    public void setX(int x) {
        this.x = x;
    }
    
    public int getY() {
        return y;
    }
    
    public void setY(int y) {
        this.y = y;
    }
    
    /**
     * Integer division rounds half the width down: width 33 with centre 50 gives XDraw 34.
     */
    public int getXDraw() {
        return x - getWidth() / 2;
    }
    
    public int getYDraw() {
        return y - getHeight() / 2;
    }
    
    // У эффекта-диалога нет картинки, его размер 0
    public int getWidth() {
        return image == null ? 0 : image.getWidth();
    }
    
    public int getHeight() {
        return image == null ? 0 : image.getHeight();
    }
    
    public Image getImage() {
        return image;
    }
    
    public void setImage(Image image) {
        this.image = image;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
}
